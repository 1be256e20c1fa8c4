package RenbeDor;

import java.util.ArrayList;

/**
 * A list of query columns.
 */
class ColumnList<T> extends ArrayList<T>
{
}
