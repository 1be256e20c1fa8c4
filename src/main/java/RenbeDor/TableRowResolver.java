/*
 * Resolves query columns against a fixed array of result columns grouped by lowercase table name,
 * and builds column arrays and schemas from metadata. findColumn builds the grouping on first use,
 * takes the table key from the column's table reference or the default table, then looks the
 * column up by alias or by name. buildColumns turns schema rows into renumbered ColumnInfo
 * entries. The buildSchema overloads turn column metadata into a SELECT over a given table alias,
 * optionally mapped through a Query resolver.
 */
package RenbeDor;

import java.util.Hashtable;
import java.util.List;

class TableRowResolver extends ColumnResolver
{
	/**
	 * Built from columns on the first findColumn call and reused after that. Its keys are
	 * lowercase table names plus any InternalTableName alias.
	 */
	private Hashtable<String,ColumnTable> tableMap;
	private boolean caseSensitive;
	private ColumnInfo[] columns;
	
	public TableRowResolver(ColumnInfo[] columns)
	{
		this.columns = columns;
		this.caseSensitive = false;	
	}
	
	public void setCaseSensitive(boolean val)
	{
		this.caseSensitive = val;
	}
	
	@Override
	public ColumnInfo findColumn(TableRef defaultTable, QueryColumn column) throws Exception
	{
		if (tableMap == null)
			tableMap = groupByTableName(this.columns);
		
		String tableName = null;
		TableRef table = column.getTable();
		// A table reference with neither an alias nor a name counts as no table, and defaultTable
		// is used instead.
		if (table == null || (Utils.isNullOrEmpty(table.getAlias()) && Utils.isNullOrEmpty(table.getName()))) {
			table = defaultTable;
		}
		
		if (table != null) {
			tableName = table.getAlias();
			if (Utils.isNullOrEmpty(tableName))
				tableName = table.getName();
		}

		// With no usable table, the same placeholder key that groupByTableName gives to tableless
		// columns is used, so the two match.
		if (Utils.isNullOrEmpty(tableName)) {
			tableName = "__no_table_ref_#cdata";
		}		
		// Lowercasing here and in groupByTableName makes table matching ignore case, whatever
		// caseSensitive says.
		tableName = tableName.toLowerCase();
		
		ColumnTable tableCols = null;
		if (tableMap.containsKey(tableName)) {
			tableCols = tableMap.get(tableName);
		}				
		if (tableCols != null) {
			// Lookup goes by alias when caseSensitive is set or the column is not a SimpleColumn,
			// and only if an alias exists; otherwise it goes by column name.
			boolean lookupByName = this.caseSensitive;
			if (!lookupByName)
				lookupByName = !(column instanceof SimpleColumn);
			
			String columnName = column.getAlias();
			int n = (lookupByName && !Utils.isNullOrEmpty(columnName)) ? 
				tableCols.indexOf(null, columnName) : 
				tableCols.indexOf(column.getName(), null);
			
			// An unknown table or column returns null rather than throwing.
			if (n > -1)					
				return tableCols.getColumn(n);					
		}
		return null;				
	}

	public static ColumnInfo[] buildColumns(MetadataProvider metadata, String sql, List<SchemaRow> resultSet) throws Exception 
	{
		// The scan stops at the first row whose TableName is not null, even if that name is empty;
		// a null or empty result falls back to the SQL text.
		int i = 0;
		String tableName = null;
		// Find the first non-null table name
		while (i < resultSet.size() && tableName == null)
			tableName = resultSet.get(i++).get("TableName");		
		
		// last ditch
		if (Utils.isNullOrEmpty(tableName))
			tableName = sql;
		
		ColumnLoader loader = new ColumnLoader(metadata, null);
		
		ColumnInfo[] cols = loader.loadColumns(tableName, resultSet,false);
		
		// Assumes loadColumns returns one column per schema row in the same order, because
		// BaseColumnName is read from resultSet at the same index q. Each column is rebuilt with
		// ordinal q and the entity name in both table positions.
		ColumnInfo[] renamed = new ColumnInfo[cols.length];
		for (int q = 0; q < cols.length; q++) {
			ColumnInfo col = cols[q];
			// Use the base column name when present, otherwise the column name.
			String baseColumnName = resultSet.get(q).get("BaseColumnName");
			if (baseColumnName == null)
				baseColumnName = col.getColumnName();
			
			renamed[q] = ColumnFactory.create(q, col.getEntityName(), col.getEntityName(), baseColumnName, col.getColumnName(), col);
		}
		
		return renamed;
	}

	public static SelectStatement buildSchema(ColumnInfo[] metaData,
									TableRef queryTable,
									boolean userSelectionOnly,
									Query resolver) throws Exception {
		if (metaData != null && metaData.length > 0) {
			ColumnList<QueryColumn> fields = new ColumnList<>();
			for (int i = 0; i < metaData.length; i++) {
				ColumnInfo column = metaData[i];
				// This is the same as userSelectionOnly && !column.isSelected(): unselected
				// columns are skipped only when userSelectionOnly is set.
				if (userSelectionOnly && !(userSelectionOnly && column.isSelected())) {
					continue;
				}
				TableRef table = null;
				QueryColumn queryColumn = null;
				String physicalColumnName = column.getPhysicalName();
				// Without a resolver, columns get no table reference and keep their own column
				// name.
				if (resolver != null) {
					// Map the column's entity to a table reference
					if (!Utils.isNullOrEmpty(column.getEntityName())) {
						TableRef entityTable = resolver.findTable(column.getEntityName());
						if (entityTable != null) {
							table = new TableRef(entityTable.getAlias());
						}
					}
					if (!Utils.isNullOrEmpty(physicalColumnName)) { // look up the
														// matching query
														// column.
						queryColumn = resolver.findColumn(column.getEntityName(), physicalColumnName);
					}
				}
				SimpleColumn fc;
				if (queryColumn != null) {
					// A matched query column supplies the name and the physical name is kept;
					// otherwise the metadata column name is used.
					fc = new SimpleColumn(table, queryColumn.getName(),physicalColumnName);
				} else {
					fc = new SimpleColumn(table, column.getColumnName());
				}
				fields.add(fc);
			}		
				
			// queryTable must be non-null, and only its alias is used, as the SELECT's table. If
			// every column was skipped, the field list is empty.
			String queryTableAlias = queryTable.getAlias();
			return new SelectQuery(
				fields, null, 
				null, null,
				null, false, new TableRef(queryTableAlias),
				null, false, null, null, false, null);
		}
		// Null or empty metadata throws instead of returning an empty query.
		throw Errors.create("MetadataSchemaMgr", "Unable to get schema.", new Object[0]);
	}


	public static Schema buildSchema(ColumnTable tab, String queryTableAlias, boolean userSelectionOnly) throws Exception {
		// Passes no resolver, so no column is mapped to a table.
		return buildSchema(tab, queryTableAlias, userSelectionOnly, null);	
	}	
	
	public static Schema buildSchema(ColumnTable tab,
								   String queryTableAlias,
								   boolean userSelectionOnly,
								   Query resolver) throws Exception {
		if (tab.isEmpty() == false) {
			ColumnList<QueryColumn> fields = new ColumnList<>();
			for (int i = 0; i < tab.getColumnCount(); i++) {
				if (userSelectionOnly && !(userSelectionOnly && tab.isSelected(i))) {
					continue;
				}
				TableRef table = null;
				QueryColumn queryColumn = null;
				String physicalColumnName = tab.getPhysicalName(i);
				if (resolver != null) {
					// Map the column's entity to a table reference
					if (!Utils.isNullOrEmpty(tab.getEntityName(i))) {
						TableRef entityTable = resolver.findTable(tab.getEntityName(i));
						if (entityTable != null) {
							table = new TableRef(entityTable.getAlias());
						}
					}
					if (!Utils.isNullOrEmpty(physicalColumnName)) { // look up the
														// matching query
														// column.
						queryColumn = resolver.findColumn(tab.getEntityName(i), physicalColumnName);
					}
				}
				SimpleColumn fc;
				if (queryColumn != null) {
					fc = new SimpleColumn(table, queryColumn.getName(),physicalColumnName);
				} else {
					fc = new SimpleColumn(table, tab.getColumnName(i));
				}
				fields.add(fc);
			}
			SelectQuery selectStmt = 
				new SelectQuery(fields, 
					null, 
					null, 
					null, 
					null, 
					false,
					new TableRef(queryTableAlias), null, false, null, null, false, null);
			// Unlike the ColumnInfo overload, this one wraps the query in a Schema.
			return new Schema(selectStmt);
		}
		throw Errors.create("MetadataSchemaMgr", "Unable to get schema.", new Object[0]);

	}

	private static Hashtable<String,ColumnTable> groupByTableName(ColumnInfo[] columns) {
		Hashtable<String,ColumnTable> tableMap = new Hashtable<String,ColumnTable>();
		// Null columns give an empty map, so every later findColumn call returns null.
		if (columns == null)
			return tableMap;
		
		for (int i = 0; i < columns.length; i++) {
			ColumnInfo column = columns[i];
			String tableName = column.getTableName();
			ColumnTable tableColumns;
			
			if (Utils.isNullOrEmpty(tableName))
				tableName = "__no_table_ref_#cdata";
			tableName = tableName.toLowerCase();

			if (tableMap.containsKey(tableName)) {
				tableColumns = tableMap.get(tableName);
			} else {
				tableColumns = new ColumnTable();
				tableMap.put(tableName, tableColumns);
				// InternalTableName is read only from the first column of each table group, and it
				// registers the same ColumnTable under a second key.
				String altTableName = column.getProperty("InternalTableName");
				if (!Utils.isNullOrEmpty(altTableName)) {
					// add alternative key so that both tablenames are searchable
					tableMap.put(altTableName.toLowerCase(), tableColumns);
				}
			} 
			tableColumns.addColumn(column);
		}
		return tableMap;
	}
}
