package RenbeDor;

/**
 * Base for classes built around an event object, which handlers read through the event field.
 */
abstract class EventBase
{
	protected Object event;

	public EventBase(Object event)
	{
		this.event = event;
	}
}
