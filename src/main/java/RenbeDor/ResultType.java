package RenbeDor;

/**
 * The SQL type of an expression's value, a java.sql.Types code and a sub type.
 */
class ResultType
{
	final int dataType;
	final int subType;

	public ResultType(int dataType, int subType)
	{
		this.dataType = dataType;
		this.subType = subType;
	}
}
