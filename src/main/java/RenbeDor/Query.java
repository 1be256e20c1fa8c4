package RenbeDor;

/**
 * Looks up the tables and select columns of a query.
 */
public interface Query
{
	/**
	 * The FROM or joined table whose name or alias matches, ignoring case; null when none.
	 */
	TableRef findTable(String name);

	/**
	 * The select column of the given table with the given name, ignoring case; null when none.
	 */
	QueryColumn findColumn(String entity, String name);
}
