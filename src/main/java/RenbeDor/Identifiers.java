package RenbeDor;

/**
 * SQL identifier rules.
 */
class Identifiers
{
	/**
	 * True when the names are the same, ignoring case.
	 */
	static boolean matches(String name, String other)
	{
		return name.equalsIgnoreCase(other);
	}
}
