package RenbeDor;

/**
 * The formulas the engine computes itself rather than the data source.
 */
class ScalarFunctions
{
	static boolean contains(String name)
	{
		return "CASE".equalsIgnoreCase(name);
	}
}
