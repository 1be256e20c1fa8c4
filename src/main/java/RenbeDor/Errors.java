package RenbeDor;

import java.sql.SQLException;
import java.text.MessageFormat;

/**
 * Builds the exceptions the engine throws.
 */
class Errors
{
	/**
	 * An exception whose message is the source followed by the message formatted with args. Single
	 * quotes in the message are plain text, as in "the '{0}' column".
	 */
	static Exception create(String source, String message, Object[] args)
	{
		return new SQLException(source + ": " + MessageFormat.format(message.replace("'", "''"), args));
	}
}
