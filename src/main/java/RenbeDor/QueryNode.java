package RenbeDor;

/**
 * One query of a statement, with the context it runs in.
 */
public class QueryNode<C>
{
	private Query query;
	private C context;

	public QueryNode(Query query, C context)
	{
		this.query = query;
		this.context = context;
	}

	public Query getQuery()
	{
		return query;
	}

	public C getContext()
	{
		return context;
	}

	/**
	 * The query as a SELECT.
	 */
	public SelectStatement getSelect()
	{
		return (SelectStatement)query;
	}
}
