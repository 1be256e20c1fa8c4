package RenbeDor;

import java.util.Collections;
import java.util.List;

/**
 * A parsed SELECT: its columns, clauses, FROM table and joined tables, LIMIT and OFFSET. The
 * HAVING clause and the last two constructor arguments are not read.
 */
public class SelectQuery implements Query, SelectStatement
{
	private List<QueryColumn> columns;
	private Expression criteria;
	private List<QueryColumn> groupBy;
	private List<QueryColumn> orderBy;
	private boolean distinct;
	private TableRef table;
	private List<TableRef> joins;
	private boolean hasAggregates;
	private Integer limit;
	private Integer offset;

	/**
	 * Null GROUP BY, ORDER BY or joined tables mean none.
	 */
	public SelectQuery(List<QueryColumn> columns, Expression criteria, List<QueryColumn> groupBy, Expression having,
			List<QueryColumn> orderBy, boolean distinct, TableRef table, List<TableRef> joins, boolean hasAggregates,
			Integer limit, Integer offset, boolean unused, Object tag)
	{
		this.columns = columns;
		this.criteria = criteria;
		this.groupBy = groupBy == null ? Collections.emptyList() : groupBy;
		this.orderBy = orderBy == null ? Collections.emptyList() : orderBy;
		this.distinct = distinct;
		this.table = table;
		this.joins = joins == null ? Collections.emptyList() : joins;
		this.hasAggregates = hasAggregates;
		this.limit = limit;
		this.offset = offset;
	}

	@Override
	public TableRef findTable(String name)
	{
		if (matches(table, name)) {
			return table;
		}
		for (TableRef join : joins) {
			if (matches(join, name)) {
				return join;
			}
		}
		return null;
	}

	/**
	 * A column without a table belongs to the FROM table; a column's table is found by its alias,
	 * else by its name.
	 */
	@Override
	public QueryColumn findColumn(String entity, String name)
	{
		TableRef owner = findTable(entity);
		for (QueryColumn column : columns) {
			TableRef ref = column.getTable();
			TableRef columnTable = ref == null ? table : findTable(Utils.isNullOrEmpty(ref.getAlias()) ? ref.getName() : ref.getAlias());
			if (owner != null && columnTable == owner && name.equalsIgnoreCase(column.getName())) {
				return column;
			}
		}
		return null;
	}

	private static boolean matches(TableRef table, String name)
	{
		return table != null && (name.equalsIgnoreCase(table.getName()) || name.equalsIgnoreCase(table.getAlias()));
	}

	@Override
	public Expression getCriteria()
	{
		return criteria;
	}

	@Override
	public boolean isDistinct()
	{
		return distinct;
	}

	@Override
	public boolean hasAggregates()
	{
		return hasAggregates;
	}

	@Override
	public List<QueryColumn> getGroupBy()
	{
		return groupBy;
	}

	@Override
	public List<QueryColumn> getOrderBy()
	{
		return orderBy;
	}

	@Override
	public List<QueryColumn> getColumns()
	{
		return columns;
	}

	/**
	 * The LIMIT, or -1 when none.
	 */
	public int getLimit()
	{
		return limit == null ? -1 : limit;
	}

	/**
	 * The OFFSET, or 0 when none.
	 */
	public int getOffset()
	{
		return offset == null ? 0 : offset;
	}
}
