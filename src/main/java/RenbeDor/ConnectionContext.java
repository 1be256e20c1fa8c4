package RenbeDor;

/**
 * A connection as flow control sees it: its settings and where it logs. Logging is on when it has
 * a LogSink.
 */
class ConnectionContext
{
	private ConnectionSettings settings;
	private LogSink log;

	public ConnectionContext(ConnectionSettings settings, LogSink log)
	{
		this.settings = settings;
		this.log = log;
	}

	public ConnectionSettings getSettings()
	{
		return settings;
	}

	public boolean isLoggingEnabled()
	{
		return log != null;
	}

	public void log(String message)
	{
		StatementContext.logEntry(message, log);
	}
}
