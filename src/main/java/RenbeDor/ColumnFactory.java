package RenbeDor;

/**
 * Makes result set columns.
 */
class ColumnFactory
{
	/**
	 * A new column whose selection and properties are taken from template.
	 */
	static ColumnInfo create(int ordinal, String tableName, String entityName, String physicalName, String columnName, ColumnInfo template)
	{
		return new ColumnInfo(ordinal, tableName, entityName, physicalName, columnName, template.isSelected(), template.row);
	}
}
