package RenbeDor;

/**
 * Formats clauses as text.
 */
public interface ClauseFormatter
{
}
