package RenbeDor;

import java.sql.Types;
import java.util.HashSet;

/**
 * Per-statement context. It reads locale, default table, parameters and settings from the session
 * once, at construction.
 */
public class StatementContext implements ClauseContext
{
	private LocaleInfo locale;
	private int mode;
	private boolean flagged;
	private ClauseListener clauseListener;
	private ParameterList parameters;
	private Settings settings;
	private Environment environment;
	private TableRef defaultTable;
	private ClauseFormatter formatter;
	private Session session;


	private RecordSource historySource;
	private RecordSource currentSource;
	private HashSet<TableRef> tableSet;
	private boolean useRsbTime;
	private boolean caseSensitive = false;

    /**
     * log must be non-null. The two-argument overload logs at level 6.
     */
    public static void logEntry(int level, String message, LogSink log) 
    {
      log.log(level,LogCategories.DEFAULT.get("EM"),message);
    }

    public static void logEntry(String message, LogSink log) {
        logEntry(6, message, log);
    }
    
	/**
	 * Create immutable context for evaluation
	 * 
	 * @param session
	 * @param mode
	 * @param environment
	 */
	public StatementContext(Session session, int mode, Environment environment)
	{
		// session and its settings must be non-null, because both are dereferenced below.
		this.session = session;
		this.environment = environment;
		this.parameters = session.getParameters();		
		this.mode = mode;
		// Get locale
		this.locale = session.getLocale();
		this.defaultTable = session.getDefaultTable();
		this.clauseListener = new Clauses.Listener(this);
		this.formatter = new Formatters.StatementFormatter(this);
		
		this.settings = session.getSettings();	
		
	    this.useRsbTime = this.settings.getFlag(SettingKey.UseRSBTime, false);
        this.caseSensitive = this.settings.getBoolean("QueryEngineCaseSensitive", false);

        // Both record sources are created once here and returned by getSourceFor on every call.
        this.historySource = new StoreRecordSource(this.settings.getHistoryStore());
        this.currentSource = new StoreRecordSource(this.settings.getCurrentStore());
	}
	
	@Override
	public Settings getSettings()
	{
		return settings;
	}
	
	@Override
	public Store getStore(boolean isHistory)
	{
		return isHistory ? this.settings.getHistoryStore() : this.settings.getCurrentStore();
	}
	@Override
	public RecordSource getSourceFor(boolean isHistory)
	{
		return isHistory ? this.historySource : this.currentSource;
	}
	
	@Override
	public boolean useRsbTime()
	{
		return this.useRsbTime;
	}
	
	@Override
	public boolean isFlagged()
	{
		return this.flagged;
	}

	@Override
	public void setFlagged(boolean b)
	{
		this.flagged = b;
	}

	@Override
	public ClauseListener getClauseListener()
	{
		return this.clauseListener;
	}

	@Override
	public ClauseFormatter getFormatter()
	{
		return this.formatter;
	}

	/** 
	 * 
	 * @return true unless the QueryEngineCaseSensitive setting is enabled.
	 */
	@Override
	public boolean isCaseInsensitive()
	{
		return !caseSensitive;
	}

	/**
	 * Get the environment this statement executes in.
	 */
	@Override
	public Environment getEnvironment() 
	{
		return environment;
	}

	/**
	 * Get the parameters for this clause evaluation.  This method may
	 * return null.
	 */
	@Override
	public ParameterList getParameters() 
	{
		return parameters;
	}
	

	/**
	 * This value indicates how the statement should be processed.
	 * See ExecutionMode for more details.
	 * @return the execution mode, or 0 when a grounded statement cannot be executed as grounded
	 */
	@Override
	public int getMode() 
	{
		// Mode 0 and quiet modes are returned unchanged. A grounded mode drops to 0 when the root
		// select has criteria, DISTINCT, aggregates, GROUP BY, ORDER BY or a listed scalar
		// function.
		if (mode != 0 && !ExecutionMode.isQuiet(mode)) {
			if (ExecutionMode.isGrounded(mode)) {
				// The root select is read on every call, and the result is not cached.
				SelectStatement selectStmt = this.session.getStatement().getRoot().getSelect();
				// Any extra clause, or a listed function in the select list,
				// keeps the statement from executing as grounded.
				if (selectStmt.getCriteria() != null 
					|| selectStmt.isDistinct() 
					|| selectStmt.hasAggregates() 
					|| selectStmt.getGroupBy().size() > 0 
					|| selectStmt.getOrderBy().size() > 0) {
					return 0;
				}
				for (QueryColumn column : selectStmt.getColumns()) {
					if (column instanceof ComputedColumn && ScalarFunctions.contains(column.getName())) {
						return 0;
					}
				}
			}
			return mode;
		}
		return mode;
	}
	
	/**
	 * The locale configured for this execution.
	 */
	@Override
	public LocaleInfo getLocale() 
	{
		return locale;
	}
	
	/**
	 * Get the default table used as context for clause evaluation.
	 */
	@Override
	public TableRef getDefaultTable() 
	{
		return defaultTable;
	}
	
	/**
	 * Get information from the result set.  The result set meta data is
	 * stored in the runtime container.
	 */
	@Override
	public ResultSetMeta getResultSetMeta()
	{
		return environment.getResultSetMeta();
	}

	/**
	 * Get metadata on the container.
	 */
	@Override
	public ContainerMetadata getMetadata()
	{
		return environment.getMetadata();
	}
	
	/**
	 * Get the list of table names targeted by this statement.  
	 */
	@Override
	public HashSet<TableRef> getTableSet()
	{
		return tableSet;
	}
	@Override
	public void setTableSet(HashSet<TableRef> tables)
	{
		tableSet = tables;
	}
	@Override
	public Session getSession()
	{
		return this.session;
	}
     /**
     * Find the given parameter in the current parameter list.   
     */
    @Override
    public Parameter findParameter(String paramName) throws Exception
    {
        // A null or empty list throws, except in quiet mode. There a placeholder parameter with
        // type VARCHAR and value "0" is returned so clauses can still be evaluated.
        ParameterList parameters = getParameters();
        if (parameters == null || parameters.isEmpty()) {
        	// Quiet mode, so clauses with parameters can be evaluated.  In this 
        	// case we'll return a dummy parameter.
        	if (ExecutionMode.isQuiet(this.mode)) {
        		return new Parameter(paramName, Types.VARCHAR, "0");	
        	}
        	throw new Exception("Parameters not assigned");
        }
        
        // Accept both styles of param lookup.
        if (paramName.charAt(0) == '@'
			|| (paramName.charAt(0) == '?' && paramName.length() > 1))
		{
			paramName = paramName.substring(1);
		}
        for (Parameter param : parameters) {
            String testName = param.getName();
			if (testName.charAt(0) == '@'
					|| (testName.charAt(0) == '?' && testName.length() > 1))
			{
				testName = testName.substring(1);
			}
			// The first parameter that matches wins, and Identifiers.matches decides how the names
			// compare.
			if (Identifiers.matches(paramName, testName)) {
				return param;
			}
        }
        throw new Exception("Parameter '" + paramName + "' not found");
    }
}
