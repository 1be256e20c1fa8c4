/*
 * Tests how JoinPlanBuilder turns a list of joined tables into a linked chain of plan nodes. It
 * also checks which tables the context records as keeping all their rows, how LIMIT and OFFSET
 * reach the nodes and how many tables a join may hold. Each test builds a real statement context
 * whose session statement is a group holding one SELECT, and builds the plan from that group's
 * root.
 */
package RenbeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class JoinPlanBuilderTest
{
	private static final JoinType NONE = JoinType.NONE, INNER = JoinType.INNER, LEFT = JoinType.LEFT,
			RIGHT = JoinType.RIGHT, FULL = JoinType.FULL;

	/** A real statement context whose statement is one SELECT with the given LIMIT and OFFSET. */
	private static StatementContext context(int mode, int joinLimit, Integer limit, Integer offset)
	{
		List<QueryNode<ClauseContext>> nodes = new ArrayList<>();
		Settings settings = new Settings(new Properties(), new Store(), new Store());
		Session session = new Session(new ParameterList(), new LocaleInfo(Locale.US), null, settings,
				new GroupNode<>(nodes));
		StatementContext context = new StatementContext(session, mode,
				new Environment(null, new ContainerMetadata(joinLimit)));
		// Only the table, limit and offset of this SELECT matter; its other parts are empty.
		SelectQuery select = new SelectQuery(new ArrayList<>(), null, null, null, null, false,
				new TableRef("A"), null, false, limit, offset, false, null);
		nodes.add(new QueryNode<>(select, context));
		return context;
	}

	/** Tables named by the strings, each followed by the join type the next table makes. */
	private static List<TableRef> tables(Object... items)
	{
		List<TableRef> tables = new ArrayList<>();
		for (int i = 0; i < items.length; i += 2) {
			// Table i carries the join type written after it and the last table carries none, so n
			// tables take 2n-1 items.
			JoinSpec join = i + 1 < items.length ? new JoinSpec((JoinType)items[i + 1]) : null;
			tables.add(new TableRef((String)items[i], (String)items[i], join));
		}
		return tables;
	}

	private static List<TableRef> inner(int count)
	{
		List<Object> items = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			items.add("T" + i);
			items.add(INNER);
		}
		// Dropping the trailing INNER leaves count tables joined by count-1 inner joins; 3 gives
		// T0 INNER T1 INNER T2.
		return tables(items.subList(0, 2 * count - 1).toArray());
	}

	private static PlanNode build(StatementContext context, List<TableRef> tables) throws Exception
	{
		JoinPlanBuilder builder = new JoinPlanBuilder(context, new PlanNodeFactory(), new JoinRequest(context, tables));
		// The result of build is cast to the first node of the chain.
		return (PlanNode)builder.build(context.getSession().getStatement().getRoot());
	}

	private static Set<String> tableSet(Object... items) throws Exception
	{
		StatementContext context = context(0, 0, null, null);
		build(context, tables(items));
		Set<String> names = new HashSet<>();
		// build records the table set on the context, so it is read back from there afterwards.
		for (TableRef table : context.getTableSet()) {
			names.add(table.getName());
		}
		return names;
	}

	@Test
	public void chainHasOneNodePerTableInOrder() throws Exception
	{
		StatementContext context = context(0, 0, null, null);
		List<TableRef> tables = tables("A", INNER, "B", LEFT, "C", FULL, "D");
		PlanNode node = build(context, tables);
		// A node's join type is the one joining it to the table before, so the first node has
		// NONE.
		JoinType[] types = { NONE, INNER, LEFT, FULL };
		for (int i = 0; i < types.length; i++) {
			assertSame(tables.get(i), node.getTable());
			assertEquals(types[i], node.getJoinType());
			node = node.getNext();
		}
		assertNull(node);

		JoinPlanBuilder builder = new JoinPlanBuilder(context, new PlanNodeFactory(), new JoinRequest(context, tables));
		// Building from the statement group itself rather than its root yields null.
		assertNull(builder.build(context.getSession().getStatement()));
	}

	@Test
	public void tableSetHoldsTablesWhoseRowsAllComeThrough() throws Exception
	{
		// A LEFT join keeps only the left table's rows whole and a RIGHT join only the right
		// one's; an INNER pair keeps both and FULL keeps neither.
		assertEquals(new HashSet<>(Arrays.asList("A")), tableSet("A", LEFT, "B"));
		assertEquals(new HashSet<>(Arrays.asList("C")), tableSet("A", INNER, "B", RIGHT, "C"));
		assertEquals(new HashSet<>(Arrays.asList("A", "B")), tableSet("A", INNER, "B"));
		assertEquals(new HashSet<>(), tableSet("A", FULL, "B"));
	}

	@Test
	public void rootTakesLimitAndOffsetAndChainFollows() throws Exception
	{
		PlanNode root = build(context(0, 0, 5, 2), tables("A", INNER, "B"));
		assertEquals(5, root.getRowLimit());
		assertEquals(2, root.getOffset());
		// Every node of the chain gets the same limit and offset as the root.
		assertEquals(5, root.getNext().getRowLimit());
		assertEquals(2, root.getNext().getOffset());

		// In GROUNDED mode the row limit is 1 even though the query asks for 5.
		root = build(context(ExecutionMode.GROUNDED, 0, 5, null), tables("A"));
		assertEquals(1, root.getRowLimit());
	}

	@Test
	public void chainsOverTheJoinCapsAreRefused() throws Exception
	{
		// A join limit of 0 allows 11 tables and refuses 12; a limit of 1 allows 2 tables and
		// refuses 3.
		build(context(0, 0, null, null), inner(11));
		build(context(0, 1, null, null), inner(2));
		refused(0, 12);
		refused(1, 3);
	}

	private static void refused(int joinLimit, int count) throws Exception
	{
		try {
			build(context(0, joinLimit, null, null), inner(count));
			// fail raises an assertion error rather than an SQLException, so it is not caught
			// below and a chain that should have been refused fails the test.
			fail(count + " tables, join limit " + joinLimit);
		}
		catch (SQLException expected) {
			// refused through Errors
		}
	}
}
