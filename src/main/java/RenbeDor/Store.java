package RenbeDor;

/**
 * Where records are kept.
 */
public class Store
{
}
