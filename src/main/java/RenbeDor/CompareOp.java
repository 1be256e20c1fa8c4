package RenbeDor;

/**
 * The comparisons a ValueComparer makes.
 */
enum CompareOp
{
	EQUAL
}
