package RenbeDor;

/**
 * One column of a result set, with the schema row it was loaded from.
 */
public class ColumnInfo
{
	private final int ordinal;
	private final String tableName;
	private final String entityName;
	private final String physicalName;
	private final String columnName;
	private final boolean selected;
	final SchemaRow row;

	public ColumnInfo(int ordinal, String tableName, String entityName, String physicalName, String columnName, boolean selected, SchemaRow row)
	{
		this.ordinal = ordinal;
		this.tableName = tableName;
		this.entityName = entityName;
		this.physicalName = physicalName;
		this.columnName = columnName;
		this.selected = selected;
		this.row = row;
	}

	public int getOrdinal()
	{
		return ordinal;
	}

	public String getTableName()
	{
		return tableName;
	}

	public String getEntityName()
	{
		return entityName;
	}

	/**
	 * The column's label.
	 */
	public String getColumnName()
	{
		return columnName;
	}

	/**
	 * The source's name for the column.
	 */
	public String getPhysicalName()
	{
		return physicalName;
	}

	public boolean isSelected()
	{
		return selected;
	}

	/**
	 * A value of the schema row, such as "InternalTableName".
	 */
	public String getProperty(String name)
	{
		return row.get(name);
	}
}
