package RenbeDor;

/**
 * The category names written for log codes.
 */
class LogCategories
{
	static final LogCategories DEFAULT = new LogCategories();

	/**
	 * The category for the code, or the code itself when it has none.
	 */
	String get(String code)
	{
		return "EM".equals(code) ? "Engine" : code;
	}
}
