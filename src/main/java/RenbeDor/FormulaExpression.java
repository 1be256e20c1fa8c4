package RenbeDor;

import java.util.List;

/**
 * A named formula that computes the value of a result-set column.
 */
abstract class FormulaExpression extends Expression
{
	protected ComputedColumn column;

	public FormulaExpression(ComputedColumn column, String name, List<Expression> arguments)
	{
		this.column = column;
	}

	/**
	 * Whether the source has already computed this formula's column.
	 */
	protected FormulaBinding getBinding(RowContext context)
	{
		return context.getBinding(column);
	}
}
