package RenbeDor;

/**
 * One sort key as text. Numbers are written in a fixed-width form whose text order is their
 * numeric order, negatives included.
 */
class KeyBuffer
{
	private StringBuilder value = new StringBuilder();

	public String getValue()
	{
		return value.toString();
	}

	public void setValue(String key)
	{
		clear();
		append(key);
	}

	/**
	 * Keeps the first length characters of key, or all of a shorter key.
	 */
	public void setPrefix(String key, int length)
	{
		setValue(key.length() > length ? key.substring(0, length) : key);
	}

	public void append(String key)
	{
		value.append(key);
	}

	public void append(String key, String suffix)
	{
		value.append(key).append(suffix);
	}

	public void clear()
	{
		value.setLength(0);
	}

	public void appendNumber(int number)
	{
		append(numberKey(number));
	}

	public void setNumber(long number)
	{
		setValue(numberKey(number));
	}

	/**
	 * Flipping the sign bit puts negatives first in unsigned, and so in hex text, order.
	 */
	private static String numberKey(long number)
	{
		return String.format("%016x", number ^ Long.MIN_VALUE);
	}

	/**
	 * Orders null before any text.
	 */
	public static int compare(String a, String b)
	{
		return (a == null || b == null) ? compareNull(a, b) : a.compareTo(b);
	}

	public static int compareIgnoreCase(String a, String b)
	{
		return (a == null || b == null) ? compareNull(a, b) : a.compareToIgnoreCase(b);
	}

	private static int compareNull(String a, String b)
	{
		return (a == b) ? 0 : (a == null ? -1 : 1);
	}
}
