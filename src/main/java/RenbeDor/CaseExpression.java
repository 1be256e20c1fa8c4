/*
 * Evaluates a SQL CASE expression for a row. When the computed column is already bound in the
 * result set, its stored value is returned. Otherwise evaluateMatch picks the first matching WHEN
 * result, or the ELSE, and evaluate converts it to the type from getResultType. That type is
 * worked out once from all WHEN clauses and the ELSE, then kept in cachedType so later calls reuse
 * it.
 */
package RenbeDor;

import java.util.List;

/**
 * The CaseExpression represents the CASE keyword in SQL.
 */
final class CaseExpression extends FormulaExpression
{
	private final Expression baseExpression;
	private final List<WhenClause> whenClauses;
	private final Expression elseExpression;
	/**
	 * Null until getResultType first runs, and never reset afterwards.
	 */
	private      ResultType cachedType;

	public CaseExpression(ComputedColumn column, Expression base, List<WhenClause> when, Expression elseClause)
	{
		super(column, "CASE", null);
		this.baseExpression = base;
		this.whenClauses = when;
		this.elseExpression = elseClause;
	}
	
	@Override
	public Object evaluate(RowContext context, Row row) throws Exception 
	{
		// A bound column was already computed by the source, so its value is read by ordinal from
		// the row instead of being evaluated again.
		if (getBinding(context).isBound()) {
			ColumnInfo info = context.findColumn((QueryColumn) column);
			if (info == null)
				throw Errors.create("Formula", "Unable to find the '{0}' column in the ResultSet.", new Object[] { column.getAlias()});
			return row.getValue(info.getOrdinal());
		} 

		Object result = evaluateMatch(context, row);
		// A null match result is returned without conversion.
		if (result == null)
			return null;
		ResultType resultType = getResultType(context);
		return context.getConverter().convert(result, resultType.dataType, resultType.subType, null);
	}
	
	@Override
	public ResultType getResultType(RowContext context) throws Exception
	{
		// An empty WHEN list leaves cachedType null and throws below. Each candidate replaces the
		// cached type when TypeRules.isWider(cached, candidate) is true, and the ELSE type is
		// checked last in the same way.
		if (cachedType == null) {
			for (int i = 0; i < whenClauses.size(); i++) {
				ResultType resultType = whenClauses.get(i).getResultType(context);
				if (cachedType == null || TypeRules.isWider(cachedType.dataType, resultType.dataType)) {
					cachedType = resultType;
				}
			}
			if (cachedType == null) 
				throw Errors.create("Formula", "Unable to read the WHEN expression.", new Object[0]);
			if (elseExpression != null) {
				ResultType resultType = elseExpression.getResultType(context);
				if (TypeRules.isWider(cachedType.dataType, resultType.dataType)) {
					cachedType = resultType;
				}
			}
			
		}
		return cachedType;	
	}

	@Override
	public boolean isConstant() throws Exception
	{
		for (int i = 0; i < whenClauses.size(); i++) {
			if (!whenClauses.get(i).isConstant())
				return false;
		}
		if (elseExpression != null) {
			if (elseExpression.isConstant())
				return true;	
		}
		return false;
	}

   	/**
	 * Evaluate the WHEN clauses, comparing against the base expression when
	 * one is present, and fall back to the ELSE expression.
	 */
	private Object evaluateMatch(RowContext context, Row row)
			throws Exception
	{
		Object base = null;
		// This is tracked apart from base because the base expression may evaluate to null, and
		// the CASE must still compare against it as a simple CASE.
		boolean haveBase = false;
		if (baseExpression != null) {
			base = baseExpression.evaluate(context, row);
			haveBase = true;
		}
		
		if (whenClauses != null) {
			for (int i = 0; i < whenClauses.size(); i++) {
				WhenClause when = whenClauses.get(i);
				if (haveBase) {
					Object match = when.getCondition().evaluate(context, row);
					if (context.getComparer().compare(base, match, CompareOp.EQUAL)) {
						return when.getResult().evaluate(context, row);
					}
				} else {
					// Without a base, each clause tests its own condition. When the condition
					// fails it returns the WhenClause.NO_MATCH sentinel, which is compared by
					// identity.
					Object result = when.evaluate(context, row);
					if (WhenClause.NO_MATCH != result)
						return result;
				}
			}
		}
		// No matches, try else
		if (elseExpression != null)
			return elseExpression.evaluate(context, row);
		// When nothing matches and there is no ELSE, the result is null, which evaluate passes
		// through.
		return null;
	}
}
