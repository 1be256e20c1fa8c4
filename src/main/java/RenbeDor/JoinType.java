package RenbeDor;

/**
 * The join that a table makes with the tables before it.
 */
public enum JoinType
{
	NONE, INNER, LEFT, RIGHT, FULL
}
