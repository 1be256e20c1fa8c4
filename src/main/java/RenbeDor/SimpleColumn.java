package RenbeDor;

/**
 * A query column that names a table column.
 */
class SimpleColumn extends QueryColumn
{
	public SimpleColumn(TableRef table, String name)
	{
		this(table, name, null);
	}

	public SimpleColumn(TableRef table, String name, String alias)
	{
		super(table, name, alias);
	}
}
