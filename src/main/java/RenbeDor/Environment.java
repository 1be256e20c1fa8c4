/*
 * Holds a container's result-set columns and data-source metadata, both fixed at construction; the
 * metadata's join limit of 0 means no cap.
 */
package RenbeDor;

/**
 * The runtime container a statement executes in.
 */
public class Environment
{
	private final ResultSetMeta resultSetMeta;
	private final ContainerMetadata metadata;

	public Environment(ResultSetMeta resultSetMeta, ContainerMetadata metadata)
	{
		this.resultSetMeta = resultSetMeta;
		this.metadata = metadata;
	}

	public ResultSetMeta getResultSetMeta()
	{
		return resultSetMeta;
	}

	public ContainerMetadata getMetadata()
	{
		return metadata;
	}
}
