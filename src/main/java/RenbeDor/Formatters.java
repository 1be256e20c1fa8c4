package RenbeDor;

/**
 * Clause formatters.
 */
class Formatters
{
	/**
	 * The formatter of one statement's clauses.
	 */
	static class StatementFormatter implements ClauseFormatter
	{
		private final ClauseContext context;

		StatementFormatter(ClauseContext context)
		{
			this.context = context;
		}
	}
}
