package RenbeDor;

/**
 * The session a statement runs in: its parameters, locale, default table, settings and statement.
 */
public class Session
{
	private final ParameterList parameters;
	private final LocaleInfo locale;
	private final TableRef defaultTable;
	private final Settings settings;
	private final GroupNode<ClauseContext> statement;

	public Session(ParameterList parameters, LocaleInfo locale, TableRef defaultTable, Settings settings,
			GroupNode<ClauseContext> statement)
	{
		this.parameters = parameters;
		this.locale = locale;
		this.defaultTable = defaultTable;
		this.settings = settings;
		this.statement = statement;
	}

	public ParameterList getParameters()
	{
		return parameters;
	}

	public LocaleInfo getLocale()
	{
		return locale;
	}

	public TableRef getDefaultTable()
	{
		return defaultTable;
	}

	public Settings getSettings()
	{
		return settings;
	}

	/**
	 * The statement's query nodes; the root holds the root SELECT.
	 */
	public GroupNode<ClauseContext> getStatement()
	{
		return statement;
	}
}
