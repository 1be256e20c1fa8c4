package RenbeDor;

import java.math.BigDecimal;
import java.sql.Types;

/**
 * Converts a value to the Java class of a SQL type.
 */
class ValueConverter
{
	/**
	 * The value as the Java class of dataType; types without a class here are returned unchanged.
	 */
	public Object convert(Object value, int dataType, int subType, String format) throws Exception
	{
		// Nothing is wider than a character type, so one that VARCHAR does not widen is one.
		if (!TypeRules.isWider(dataType, Types.VARCHAR))
			return value.toString();
		try {
			switch (dataType) {
			case Types.TINYINT:
			case Types.SMALLINT:
			case Types.INTEGER:
				return Integer.valueOf(toDecimal(value).intValue());
			case Types.BIGINT:
				return Long.valueOf(toDecimal(value).longValue());
			case Types.REAL:
			case Types.FLOAT:
			case Types.DOUBLE:
				return Double.valueOf(toDecimal(value).doubleValue());
			case Types.NUMERIC:
			case Types.DECIMAL:
				return toDecimal(value);
			case Types.BIT:
			case Types.BOOLEAN:
				String text = value.toString();
				if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false"))
					return Boolean.valueOf(text);
				return Boolean.valueOf(toDecimal(value).signum() != 0);
			default:
				return value;
			}
		} catch (NumberFormatException e) {
			throw Errors.create("Converter", "Unable to convert '{0}' to type {1}.", new Object[] { value, String.valueOf(dataType) });
		}
	}

	private static BigDecimal toDecimal(Object value)
	{
		if (value instanceof BigDecimal)
			return (BigDecimal) value;
		return new BigDecimal(value.toString().trim());
	}
}
