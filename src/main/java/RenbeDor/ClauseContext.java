/*
 * Gives a clause what it reads of its statement: settings, stores, parameters, session and
 * result-set columns. RowContext resolves columns with its case rule, default table and result-set
 * metadata.
 */
package RenbeDor;

import java.util.HashSet;

/**
 * What a clause sees of the statement it is evaluated in.
 */
public interface ClauseContext
{
	Settings getSettings();

	/**
	 * isHistory chooses between two stores, like the history and current stores that Settings
	 * holds.
	 */
	Store getStore(boolean isHistory);

	RecordSource getSourceFor(boolean isHistory);

	boolean useRsbTime();

	boolean isFlagged();

	void setFlagged(boolean b);

	ClauseListener getClauseListener();

	ClauseFormatter getFormatter();

	boolean isCaseInsensitive();

	Environment getEnvironment();

	ParameterList getParameters();

	int getMode();

	LocaleInfo getLocale();

	TableRef getDefaultTable();

	ResultSetMeta getResultSetMeta();

	ContainerMetadata getMetadata();

	HashSet<TableRef> getTableSet();

	void setTableSet(HashSet<TableRef> tables);

	Session getSession();

	Parameter findParameter(String paramName) throws Exception;
}
