package RenbeDor;

import java.util.HashMap;

/**
 * One row describing a result set column, such as its "TableName", "ColumnName" and
 * "BaseColumnName".
 */
public class SchemaRow extends HashMap<String, String>
{
}
