package RenbeDor;

/**
 * Flags telling how a statement is processed.
 */
class ExecutionMode
{
	/** The statement executes as grounded, returning a single row. */
	static final int GROUNDED = 1;
	/** Clauses are evaluated without assigned parameters. */
	static final int QUIET = 2;

	static boolean isGrounded(int mode)
	{
		return (mode & GROUNDED) != 0;
	}

	static boolean isQuiet(int mode)
	{
		return (mode & QUIET) != 0;
	}
}
