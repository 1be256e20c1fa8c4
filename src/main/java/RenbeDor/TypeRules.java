package RenbeDor;

import java.sql.Types;

/**
 * Which of two SQL types is wider. Numeric types widen upward, character types are widest.
 */
class TypeRules
{
	/**
	 * True when candidate is wider than current.
	 */
	public static boolean isWider(int current, int candidate)
	{
		return rank(candidate) > rank(current);
	}

	/**
	 * The width of a type; 0 for a type outside the order.
	 */
	private static int rank(int dataType)
	{
		switch (dataType) {
		case Types.BIT:
		case Types.BOOLEAN:
			return 1;
		case Types.TINYINT:
			return 2;
		case Types.SMALLINT:
			return 3;
		case Types.INTEGER:
			return 4;
		case Types.BIGINT:
			return 5;
		case Types.REAL:
			return 6;
		case Types.FLOAT:
		case Types.DOUBLE:
			return 7;
		case Types.NUMERIC:
		case Types.DECIMAL:
			return 8;
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.NCHAR:
		case Types.NVARCHAR:
		case Types.LONGNVARCHAR:
			return 9;
		default:
			return 0;
		}
	}
}
