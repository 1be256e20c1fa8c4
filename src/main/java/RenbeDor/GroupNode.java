package RenbeDor;

import java.util.List;

/**
 * The query nodes of one statement.
 */
public class GroupNode<C>
{
	private List<QueryNode<C>> nodes;

	public GroupNode(List<QueryNode<C>> nodes)
	{
		this.nodes = nodes;
	}

	/**
	 * The first query node.
	 */
	public QueryNode<C> getRoot()
	{
		return nodes.get(0);
	}
}
