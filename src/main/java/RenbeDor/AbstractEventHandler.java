/*
 * Abstract event base: passes its event to EventBase; subclasses implement handleEvent(user, java,
 * args).
 */
package RenbeDor;

abstract class AbstractEventHandler extends EventBase
{
	public AbstractEventHandler(Object event)
	{
		super(event);
	}

	abstract public void handleEvent(String user, String java, String args[]);
}
