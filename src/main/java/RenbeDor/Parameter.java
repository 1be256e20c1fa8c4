package RenbeDor;

/**
 * A statement parameter: its name, data type (a java.sql.Types code) and value.
 */
public class Parameter
{
	private final String name;
	private final int type;
	private final String value;

	public Parameter(String name, int type, String value)
	{
		this.name = name;
		this.type = type;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}
}
