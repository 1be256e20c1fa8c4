package RenbeDor;

/**
 * One row of a result set, its values by column ordinal.
 */
class Row
{
	private final Object[] values;

	public Row(Object[] values)
	{
		this.values = values;
	}

	public Object getValue(int ordinal)
	{
		return values[ordinal];
	}
}
