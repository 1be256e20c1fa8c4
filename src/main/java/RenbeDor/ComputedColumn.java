package RenbeDor;

/**
 * The query column of a formula: its name is the formula's, such as CASE, and its alias its label.
 * It has no table.
 */
class ComputedColumn extends QueryColumn
{
	public ComputedColumn(String name, String alias)
	{
		super(null, name, alias);
	}
}
