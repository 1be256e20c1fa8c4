package RenbeDor;

/**
 * One WHEN ... THEN ... of a CASE.
 */
class WhenClause extends Expression
{
	/**
	 * Returned by evaluate when the condition does not hold.
	 */
	public static final Object NO_MATCH = new Object();

	private final Expression condition;
	private final Expression result;

	public WhenClause(Expression condition, Expression result)
	{
		this.condition = condition;
		this.result = result;
	}

	public Expression getCondition()
	{
		return condition;
	}

	public Expression getResult()
	{
		return result;
	}

	/**
	 * The result's value when the condition evaluates to TRUE, otherwise NO_MATCH.
	 */
	@Override
	public Object evaluate(RowContext context, Row row) throws Exception
	{
		if (Boolean.TRUE.equals(condition.evaluate(context, row)))
			return result.evaluate(context, row);
		return NO_MATCH;
	}

	@Override
	public ResultType getResultType(RowContext context) throws Exception
	{
		return result.getResultType(context);
	}

	@Override
	public boolean isConstant() throws Exception
	{
		return condition.isConstant() && result.isConstant();
	}
}
