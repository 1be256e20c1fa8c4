package RenbeDor;

/**
 * A part of a statement that yields a value for each row.
 */
public abstract class Expression
{
	/**
	 * The value of this expression on the given row.
	 */
	public abstract Object evaluate(RowContext context, Row row) throws Exception;

	/**
	 * The SQL type of the value.
	 */
	public abstract ResultType getResultType(RowContext context) throws Exception;

	/**
	 * True when the value is the same on every row.
	 */
	public abstract boolean isConstant() throws Exception;
}
