package RenbeDor;

/**
 * A table of a FROM clause, with its alias and the join the next table makes.
 */
public class TableRef
{
	private String name;
	private String alias;
	private JoinSpec join;

	/**
	 * The name is the alias text.
	 */
	public TableRef(String alias)
	{
		this(alias, alias, null);
	}

	public TableRef(String name, String alias, JoinSpec join)
	{
		this.name = name;
		this.alias = alias;
		this.join = join;
	}

	public String getName()
	{
		return name;
	}

	public String getAlias()
	{
		return alias;
	}

	/**
	 * The join that the following table makes, or null when none.
	 */
	public JoinSpec getJoin()
	{
		return join;
	}
}
