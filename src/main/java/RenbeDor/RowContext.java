package RenbeDor;

import java.util.HashMap;

/**
 * Evaluation over one result set, built on the statement's context.
 */
class RowContext
{
	private final ClauseContext context;
	private final ValueConverter converter = new ValueConverter();
	private final ValueComparer comparer;
	private final HashMap<QueryColumn, FormulaBinding> bindings = new HashMap<QueryColumn, FormulaBinding>();
	private TableRowResolver resolver;

	public RowContext(ClauseContext context)
	{
		this.context = context;
		this.comparer = new ValueComparer(context.isCaseInsensitive());
	}

	/**
	 * The result-set column of the given query column, or null when the result set lacks it.
	 */
	public ColumnInfo findColumn(QueryColumn column) throws Exception
	{
		if (resolver == null) {
			resolver = new TableRowResolver(context.getResultSetMeta().getColumns());
			resolver.setCaseSensitive(!context.isCaseInsensitive());
		}
		return resolver.findColumn(context.getDefaultTable(), column);
	}

	public ValueConverter getConverter()
	{
		return converter;
	}

	public ValueComparer getComparer()
	{
		return comparer;
	}

	/**
	 * The binding of a formula's column, one per column.
	 */
	public FormulaBinding getBinding(QueryColumn column)
	{
		return bindings.computeIfAbsent(column, c -> new FormulaBinding());
	}
}
