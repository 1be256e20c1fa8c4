package RenbeDor;

/**
 * The schema of a table, as the SELECT of its columns.
 */
class Schema
{
	private final SelectStatement select;

	public Schema(SelectStatement select)
	{
		this.select = select;
	}

	public SelectStatement getSelect()
	{
		return select;
	}
}
