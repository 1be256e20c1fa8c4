package RenbeDor;

/**
 * Finds the result set column that a query column refers to.
 */
abstract class ColumnResolver
{
	/**
	 * The column of the query column's table, or of defaultTable when it has none; null when none.
	 */
	abstract ColumnInfo findColumn(TableRef defaultTable, QueryColumn column) throws Exception;
}
