package RenbeDor;

import java.math.BigDecimal;

/**
 * Compares two values the way SQL does.
 */
class ValueComparer
{
	private final boolean ignoreCase;

	public ValueComparer(boolean ignoreCase)
	{
		this.ignoreCase = ignoreCase;
	}

	/**
	 * EQUAL: null equals nothing, numbers compare by value and strings ignore case unless the
	 * comparer is case-sensitive.
	 */
	public boolean compare(Object a, Object b, CompareOp op)
	{
		if (a == null || b == null)
			return false;
		if (a instanceof Number && b instanceof Number)
			return new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString())) == 0;
		if (ignoreCase && a instanceof String && b instanceof String)
			return ((String) a).equalsIgnoreCase((String) b);
		return a.equals(b);
	}
}
