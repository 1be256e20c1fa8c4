package RenbeDor;

import java.io.PrintStream;

/**
 * Writes log lines up to a verbosity level.
 */
public class LogSink
{
	private final PrintStream out;
	private final int verbosity;

	public LogSink(PrintStream out, int verbosity)
	{
		this.out = out;
		this.verbosity = verbosity;
	}

	/**
	 * Writes "[category] message" when level is at most the verbosity.
	 */
	public void log(int level, String category, String message)
	{
		if (level <= verbosity) {
			out.println("[" + category + "] " + message);
		}
	}
}
