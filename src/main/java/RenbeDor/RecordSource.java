package RenbeDor;

/**
 * A source of records for a statement.
 */
public interface RecordSource
{
}
