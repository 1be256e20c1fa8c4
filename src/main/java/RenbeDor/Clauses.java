package RenbeDor;

/**
 * Clause listeners.
 */
class Clauses
{
	/**
	 * The listener of one statement's clauses.
	 */
	static class Listener implements ClauseListener
	{
		private final ClauseContext context;

		Listener(ClauseContext context)
		{
			this.context = context;
		}
	}
}
