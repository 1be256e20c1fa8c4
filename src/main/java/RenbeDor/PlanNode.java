package RenbeDor;

/**
 * One table of a join plan, linked to the next table's node.
 */
public class PlanNode
{
	private TableRef table;
	private JoinType joinType;
	private PlanNode next;
	private int rowLimit;
	private int offset;
	private int maxJoins;
	private int joinLimit;

	PlanNode(TableRef table, JoinType joinType)
	{
		this.table = table;
		this.joinType = joinType;
	}

	public void setNext(PlanNode next)
	{
		this.next = next;
	}

	public PlanNode getNext()
	{
		return next;
	}

	public void setLimits(int rowLimit, int offset, int maxJoins, int joinLimit)
	{
		this.rowLimit = rowLimit;
		this.offset = offset;
		this.maxJoins = maxJoins;
		this.joinLimit = joinLimit;
	}

	/**
	 * Runs down the chain from the root. Each node after the root takes the root's limits. The root
	 * refuses a chain with more joins than maxJoins, or than joinLimit when that is above 0.
	 */
	public void apply(JoinRequest request, int position, PlanNode previous) throws Exception
	{
		if (previous == null) {
			int joins = request.getTables(position).size() - 1;
			if (joins > maxJoins || (joinLimit > 0 && joins > joinLimit)) {
				throw Errors.create("JoinPlanBuilder", "Too many joins: {0}", new Object[] { joins });
			}
		} else {
			setLimits(previous.rowLimit, previous.offset, previous.maxJoins, previous.joinLimit);
		}
		if (next != null) {
			next.apply(request, position + 1, this);
		}
	}

	public TableRef getTable()
	{
		return table;
	}

	public JoinType getJoinType()
	{
		return joinType;
	}

	public int getRowLimit()
	{
		return rowLimit;
	}

	public int getOffset()
	{
		return offset;
	}
}
