package RenbeDor;

/**
 * The join that the table following the owning table makes.
 */
public class JoinSpec
{
	private JoinType joinType;

	public JoinSpec(JoinType joinType)
	{
		this.joinType = joinType;
	}

	public JoinType getJoinType()
	{
		return joinType;
	}
}
