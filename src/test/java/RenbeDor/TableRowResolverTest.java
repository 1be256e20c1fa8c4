/*
 * Tests TableRowResolver. It finds a column by table and name or label, builds ColumnInfo arrays
 * from schema rows, and builds query schemas from those columns, both from an array and from a
 * ColumnTable. Schema rows are filled from key/value pairs by the row helper.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TableRowResolverTest
{
	private static SchemaRow row(String... pairs)
	{
		SchemaRow row = new SchemaRow();
		// pairs alternates keys and values, so its length must be even.
		for (int i = 0; i < pairs.length; i += 2)
			row.put(pairs[i], pairs[i + 1]);
		return row;
	}

	private static List<String> names(List<QueryColumn> columns)
	{
		List<String> names = new ArrayList<String>();
		for (QueryColumn column : columns)
			names.add(column.getName());
		return names;
	}

	@Test
	public void findColumnResolvesByTableThenNameOrAlias() throws Exception
	{
		ColumnInfo userCn = new ColumnInfo(0, "User", "User", "cn", "cn", true, row());
		ColumnInfo userSn = new ColumnInfo(1, "User", "User", null, "sn", true, row());
		ColumnInfo groupCn = new ColumnInfo(2, "Group", "Group", "cn", "cn", true, row("InternalTableName", "grp"));
		ColumnInfo total = new ColumnInfo(3, null, null, null, "total", true, row());
		// userSn has no physical name, groupCn's properties give Group the internal table name
		// "grp", and total has no table; the lookups below depend on each of these.
		TableRowResolver resolver = new TableRowResolver(new ColumnInfo[] { userCn, userSn, groupCn, total });
		TableRef group = new TableRef("Group");

		// A table qualifier picks that table's columns, and "CN" matches "cn" while the resolver
		// ignores case.
		assertSame(userCn, resolver.findColumn(group, new SimpleColumn(new TableRef("User"), "CN")));
		// no physical name: the label is matched; table keys ignore case
		assertSame(userSn, resolver.findColumn(group, new SimpleColumn(new TableRef("user"), "SN")));
		// An unqualified column falls back to the table passed in, here Group.
		assertSame(groupCn, resolver.findColumn(group, new SimpleColumn(null, "cn")));
		// a table named without an alias keeps its own table
		assertSame(userCn, resolver.findColumn(group, new SimpleColumn(new TableRef("User", null, null), "cn")));
		// The internal table name "grp" also identifies Group.
		assertSame(groupCn, resolver.findColumn(null, new SimpleColumn(new TableRef("grp"), "cn")));
		// A computed column with no table matches the table-less column by label.
		assertSame(total, resolver.findColumn(null, new ComputedColumn("CASE", "total")));
		// A missing column or an unknown table gives null, not an error.
		assertNull(resolver.findColumn(group, new SimpleColumn(new TableRef("User"), "mail")));
		assertNull(resolver.findColumn(group, new SimpleColumn(new TableRef("Nope"), "cn")));

		resolver.setCaseSensitive(true);
		// Once case-sensitive, the third SimpleColumn argument is what is matched: "cn" finds
		// userCn while "CN" finds nothing.
		assertSame(userCn, resolver.findColumn(group, new SimpleColumn(new TableRef("User"), "x", "cn")));
		assertNull(resolver.findColumn(group, new SimpleColumn(new TableRef("User"), "cn", "CN")));
	}

	@Test
	public void buildColumnsNamesColumnsByBaseColumn() throws Exception
	{
		ColumnInfo[] cols = TableRowResolver.buildColumns(new MetadataProvider(), "SELECT * FROM User",
			Arrays.asList(row("TableName", "User", "ColumnName", "Name", "BaseColumnName", "cn"), row("ColumnName", "Mail")));
		assertEquals(2, cols.length);
		assertEquals(0, cols[0].getOrdinal());
		assertEquals(1, cols[1].getOrdinal());
		assertEquals("User", cols[0].getEntityName());
		assertEquals("User", cols[1].getEntityName());
		assertEquals("User", cols[1].getTableName());
		assertEquals("cn", cols[0].getPhysicalName());
		assertEquals("Mail", cols[1].getPhysicalName());
		assertEquals("Name", cols[0].getColumnName());
		assertEquals("User", cols[0].getProperty("TableName"));

		// no table name in any row: the SQL names the table
		cols = TableRowResolver.buildColumns(null, "q", Arrays.asList(row("ColumnName", "X")));
		assertEquals("q", cols[0].getEntityName());
	}

	@Test
	public void buildSchemaKeepsSelectedColumnsNamedByTheQuery() throws Exception
	{
		ColumnInfo[] cols = TableRowResolver.buildColumns(null, "q", Arrays.asList(
			row("TableName", "User", "ColumnName", "Name", "BaseColumnName", "cn"),
			row("ColumnName", "Mail"),
			row("ColumnName", "Phone", "IsSelected", "false")));
		// IsSelected "false" in the row makes Phone unselected.
		assertFalse(cols[2].isSelected());
		List<QueryColumn> queryColumns = new ArrayList<QueryColumn>();
		queryColumns.add(new SimpleColumn(new TableRef("u"), "CN"));
		SelectQuery query = new SelectQuery(queryColumns, null, null, null, null, false,
			new TableRef("User", "u", null), null, false, null, null, false, null);

		// With true the unselected Phone is dropped; CN takes its name from the query column with
		// cn as alias, and both kept columns take the query table's alias u.
		List<QueryColumn> fields = TableRowResolver.buildSchema(cols, new TableRef("q"), true, query).getColumns();
		assertEquals(Arrays.asList("CN", "Mail"), names(fields));
		assertEquals("cn", fields.get(0).getAlias());
		assertEquals("u", fields.get(0).getTable().getAlias());
		assertNull(fields.get(1).getAlias());
		assertEquals("u", fields.get(1).getTable().getAlias());
		// a query column qualified by the table's name, without an alias
		queryColumns.set(0, new SimpleColumn(new TableRef("User", null, null), "CN"));
		// Qualifying by the table's name instead of its alias still matches, so the alias stays
		// cn.
		assertEquals("cn", TableRowResolver.buildSchema(cols, new TableRef("q"), true, query).getColumns().get(0).getAlias());
		// With false and no query every column is kept, Phone included.
		assertEquals(3, TableRowResolver.buildSchema(cols, new TableRef("q"), false, null).getColumns().size());

		ColumnTable tab = new ColumnTable();
		for (ColumnInfo col : cols)
			tab.addColumn(col);
		Schema schema = TableRowResolver.buildSchema(tab, "q", true);
		// Without a query the selected columns keep their own names, Name and Mail; given the
		// query and false, CN replaces Name and Phone is kept.
		assertEquals(Arrays.asList("Name", "Mail"), names(schema.getSelect().getColumns()));
		assertEquals(Arrays.asList("CN", "Mail", "Phone"), names(TableRowResolver.buildSchema(tab, "q", false, query).getSelect().getColumns()));
	}

	@Test
	public void buildSchemaWithoutColumnsThrows()
	{
		// An empty column set is an error rather than an empty schema, for the array form and the
		// ColumnTable form alike.
		SQLException e = assertThrows(SQLException.class,
			() -> TableRowResolver.buildSchema(new ColumnInfo[0], new TableRef("q"), false, null));
		assertTrue(e.getMessage().endsWith("Unable to get schema."));
		e = assertThrows(SQLException.class, () -> TableRowResolver.buildSchema(new ColumnTable(), "q", false));
		assertTrue(e.getMessage().endsWith("Unable to get schema."));
	}
}
