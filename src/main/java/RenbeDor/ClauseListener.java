package RenbeDor;

/**
 * Listens to clause evaluation.
 */
public interface ClauseListener
{
}
