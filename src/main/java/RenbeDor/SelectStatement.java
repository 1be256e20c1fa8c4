package RenbeDor;

import java.util.List;

/**
 * The clauses of a SELECT. The GROUP BY and ORDER BY lists are never null.
 */
public interface SelectStatement
{
	Expression getCriteria();

	boolean isDistinct();

	boolean hasAggregates();

	List<QueryColumn> getGroupBy();

	List<QueryColumn> getOrderBy();

	List<QueryColumn> getColumns();
}
