package RenbeDor;

/**
 * Base of the plan builders. Each build initializes the builder with its context, then builds.
 */
public abstract class PlanBuilder
{
	private ClauseContext context;

	public PlanBuilder(ClauseContext context)
	{
		this.context = context;
	}

	/**
	 * The plan of one query.
	 */
	public Object build(QueryNode query) throws Exception
	{
		initialize(context);
		return buildPlanForObject(query, context);
	}

	/**
	 * The plan of a group of queries.
	 */
	public Object build(GroupNode group) throws Exception
	{
		initialize(context);
		return buildGroupPlanForObject(group, context);
	}

	protected abstract Object buildPlanForObject(QueryNode query, Object context) throws Exception;

	protected abstract Object buildGroupPlanForObject(GroupNode group, Object context) throws Exception;

	protected abstract void initialize(Object context);
}
