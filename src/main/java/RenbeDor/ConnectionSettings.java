package RenbeDor;

/**
 * The settings of one connection that flow control reads.
 */
class ConnectionSettings
{
	private int timeout;
	private long windowSize;
	private long maxWindowSize;

	/**
	 * @param timeout the timeout in seconds, 0 for none
	 * @param windowSize the receive window's starting size
	 * @param maxWindowSize the receive window's largest size
	 */
	public ConnectionSettings(int timeout, long windowSize, long maxWindowSize)
	{
		this.timeout = timeout;
		this.windowSize = windowSize;
		this.maxWindowSize = maxWindowSize;
	}

	public int getTimeout()
	{
		return timeout;
	}

	public long getWindowSize()
	{
		return windowSize;
	}

	public long getMaxWindowSize()
	{
		return maxWindowSize;
	}
}
