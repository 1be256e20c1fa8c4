package RenbeDor;

/**
 * A column of a query, with its table and alias.
 */
public abstract class QueryColumn
{
	private final TableRef table;
	private final String name;
	private final String alias;

	QueryColumn(TableRef table, String name, String alias)
	{
		this.table = table;
		this.name = name;
		this.alias = alias;
	}

	/**
	 * The column's table, or null when none.
	 */
	public TableRef getTable()
	{
		return table;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * The column's alias, or null when none.
	 */
	public String getAlias()
	{
		return alias;
	}
}
