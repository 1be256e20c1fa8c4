package RenbeDor;

import java.util.List;

/**
 * The tables to join, in FROM clause order, and the context they are joined in.
 */
public class JoinRequest
{
	private ClauseContext context;
	private List<TableRef> tables;

	public JoinRequest(ClauseContext context, List<TableRef> tables)
	{
		this.context = context;
		this.tables = tables;
	}

	public ClauseContext getContext()
	{
		return context;
	}

	/**
	 * The tables from the given position on.
	 */
	public List<TableRef> getTables(int from)
	{
		return tables.subList(from, tables.size());
	}
}
