package RenbeDor;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the rows that describe a result set into its columns. Only the rows are read.
 */
class ColumnLoader
{
	public ColumnLoader(MetadataProvider metadata, Object options)
	{
	}

	/**
	 * One column per row, in order, labelled by "ColumnName" and of the table "TableName", else
	 * tableName. A row whose "IsSelected" is false is unselected, and left out when selectedOnly.
	 */
	public ColumnInfo[] loadColumns(String tableName, List<SchemaRow> rows, boolean selectedOnly)
	{
		ArrayList<ColumnInfo> columns = new ArrayList<ColumnInfo>();
		for (SchemaRow row : rows) {
			boolean selected = !"false".equalsIgnoreCase(row.get("IsSelected"));
			if (selectedOnly && !selected)
				continue;
			String table = row.get("TableName");
			if (Utils.isNullOrEmpty(table))
				table = tableName;
			columns.add(new ColumnInfo(columns.size(), table, table, null, row.get("ColumnName"), selected, row));
		}
		return columns.toArray(new ColumnInfo[0]);
	}
}
