package RenbeDor;

/**
 * Makes the plan node of one table.
 */
public class PlanNodeFactory
{
	public PlanNode create(Query query, ClauseContext context, TableRef table, JoinType joinType)
	{
		return new PlanNode(table, joinType);
	}
}
