package RenbeDor;

/**
 * Metadata on the container's data source.
 */
public class ContainerMetadata
{
	private final int joinLimit;

	public ContainerMetadata(int joinLimit)
	{
		this.joinLimit = joinLimit;
	}

	/**
	 * The data source's cap on joined tables, 0 when there is none.
	 */
	public int getJoinLimit()
	{
		return joinLimit;
	}
}
