package RenbeDor;

/**
 * Raised when a schema's definitions cannot be had.
 */
public class SchemaException extends Exception
{
}
