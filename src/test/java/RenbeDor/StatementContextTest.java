/*
 * Tests StatementContext. It checks that a GROUNDED mode drops to 0 when the SELECT has ORDER BY
 * or a CASE column, and that parameters are found by name. It also checks how settings, sources,
 * stores and logging are reached. Each context is built on a session over the two shared Store
 * fields, table T and a statement holding one SELECT of column T.A.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

public class StatementContextTest
{
	/**
	 * history is expected back from getStore(true) and current from getStore(false).
	 */
	private final Store history = new Store();
	private final Store current = new Store();

	private StatementContext context(int mode, ParameterList params, Properties props, SelectQuery select)
	{
		GroupNode<ClauseContext> statement = new GroupNode<ClauseContext>(
				Collections.singletonList(new QueryNode<ClauseContext>(select, null)));
		Session session = new Session(params, null, new TableRef("T"), new Settings(props, history, current), statement);
		return new StatementContext(session, mode, new Environment(null, new ContainerMetadata(0)));
	}

	private StatementContext context(int mode, ParameterList params)
	{
		return context(mode, params, new Properties(), select(null, null));
	}

	private static SelectQuery select(List<QueryColumn> extra, List<QueryColumn> orderBy)
	{
		TableRef table = new TableRef("T");
		List<QueryColumn> columns = new ArrayList<QueryColumn>();
		columns.add(new SimpleColumn(table, "A"));
		if (extra != null) {
			columns.addAll(extra);
		}
		// Only the extra columns and ORDER BY vary between the mode tests; every other SELECT part
		// is empty.
		return new SelectQuery(columns, null, null, null, orderBy, false, table, null, false, null, null, false, null);
	}

	@Test
	public void modeDropsToZeroWhenGroundedSelectHasExtraClauses()
	{
		int grounded = ExecutionMode.GROUNDED;
		// A bare SELECT keeps GROUNDED.
		assertEquals(grounded, context(grounded, null, new Properties(), select(null, null)).getMode());

		List<QueryColumn> order = Arrays.<QueryColumn>asList(new SimpleColumn(new TableRef("T"), "A"));
		assertEquals(0, context(grounded, null, new Properties(), select(null, order)).getMode());

		List<QueryColumn> caseColumn = Arrays.<QueryColumn>asList(new ComputedColumn("CASE", "C"));
		assertEquals(0, context(grounded, null, new Properties(), select(caseColumn, null)).getMode());

		// a quiet mode is returned unchanged, even with ORDER BY
		int quiet = ExecutionMode.GROUNDED | ExecutionMode.QUIET;
		assertEquals(quiet, context(quiet, null, new Properties(), select(null, order)).getMode());
	}

	@Test
	public void findParameterStripsPrefixesAndReportsErrors() throws Exception
	{
		ParameterList params = new ParameterList();
		// Names are stored with their "@" or "?" prefix; "name" still finds "@Name" whatever its
		// case, and "@2" finds "?2".
		params.add(new Parameter("@Name", Types.VARCHAR, "Ann"));
		params.add(new Parameter("?2", Types.VARCHAR, "x"));
		StatementContext ctx = context(0, params);
		assertEquals("Ann", ctx.findParameter("name").getValue());
		assertEquals("x", ctx.findParameter("@2").getValue());
		try {
			// An unknown name throws, with the name quoted in the message.
			ctx.findParameter("nosuch");
			fail();
		}
		catch (Exception ex) {
			assertEquals("Parameter 'nosuch' not found", ex.getMessage());
		}

		// With no parameters, QUIET mode hands back a placeholder whose value is "0", while
		// GROUNDED mode fails instead.
		Parameter placeholder = context(ExecutionMode.QUIET, new ParameterList()).findParameter("@p");
		assertEquals("0", placeholder.getValue());
		try {
			context(ExecutionMode.GROUNDED, new ParameterList()).findParameter("@p");
			fail();
		}
		catch (Exception ex) {
			assertEquals("Parameters not assigned", ex.getMessage());
		}
	}

	@Test
	public void settingsSourcesAndLogging()
	{
		Properties props = new Properties();
		props.setProperty("QueryEngineCaseSensitive", "true");
		props.setProperty("UseRSBTime", "true");
		StatementContext ctx = context(0, null, props, select(null, null));
		// QueryEngineCaseSensitive set to true turns case insensitivity off.
		assertFalse(ctx.isCaseInsensitive());
		assertTrue(ctx.useRsbTime());

		// Each flag gets one source that comes back on the next call, and the two flags get
		// different sources.
		assertSame(ctx.getSourceFor(true), ctx.getSourceFor(true));
		assertNotSame(ctx.getSourceFor(true), ctx.getSourceFor(false));
		assertSame(history, ctx.getStore(true));
		assertSame(current, ctx.getStore(false));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// A sink at level 6 writes the entry while one at level 5 writes nothing.
		StatementContext.logEntry("hello", new LogSink(new PrintStream(out, true), 6));
		assertTrue(out.toString().contains("hello"));
		out.reset();
		StatementContext.logEntry("hello", new LogSink(new PrintStream(out, true), 5));
		assertEquals("", out.toString());
	}
}
