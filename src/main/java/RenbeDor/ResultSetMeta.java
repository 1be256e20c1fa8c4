package RenbeDor;

/**
 * The columns of a result set.
 */
public class ResultSetMeta
{
	private final ColumnInfo[] columns;

	public ResultSetMeta(ColumnInfo[] columns)
	{
		this.columns = columns;
	}

	public ColumnInfo[] getColumns()
	{
		return columns;
	}
}
