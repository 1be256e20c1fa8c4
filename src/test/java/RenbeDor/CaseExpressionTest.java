/*
 * Tests how CASE expressions evaluate, what type they take, how they bind to a column and when
 * they count as constant. Each CASE is assembled from stub expressions through small helpers
 * instead of parsed SQL. It is then evaluated against a real row context whose settings carry the
 * case-sensitivity flag. Row values come from one shared row, so a bound CASE is expected to read
 * its column from there instead of computing a result.
 */
package RenbeDor;

import static org.junit.Assert.*;

import java.sql.Types;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.junit.Test;

public class CaseExpressionTest
{
	/**
	 * A literal or condition as the parser would hand it in.
	 */
	private static class Lit extends Expression
	{
		private final Object value;
		private final int type;
		/**
		 * constant is what isConstant reports whatever the value is, so a test can make a varying
		 * condition that still evaluates to TRUE.
		 */
		private final boolean constant;

		Lit(Object value, int type, boolean constant)
		{
			this.value = value;
			this.type = type;
			this.constant = constant;
		}

		@Override
		public Object evaluate(RowContext context, Row row)
		{
			return value;
		}

		@Override
		public ResultType getResultType(RowContext context)
		{
			// Only the type code varies between literals; the second argument is always zero here.
			return new ResultType(type, 0);
		}

		@Override
		public boolean isConstant()
		{
			return constant;
		}
	}

	/**
	 * Ordinals 0 and 1 hold 5 and "red", lining up with the "id" and "kind" columns of context(),
	 * so a CASE bound to "kind" should give "red".
	 */
	private static final Row ROW = new Row(new Object[] { 5, "red" });

	private static Lit lit(Object value, int type)
	{
		// Every helper-made literal reports itself constant; only a direct Lit construction can
		// give a varying one.
		return new Lit(value, type, true);
	}

	private static Lit str(String value)
	{
		return lit(value, Types.VARCHAR);
	}

	private static Lit bool(boolean value)
	{
		return lit(value, Types.BOOLEAN);
	}

	private static WhenClause when(Expression condition, Expression result)
	{
		return new WhenClause(condition, result);
	}

	private static CaseExpression caseOf(Expression base, Expression elseClause, WhenClause... when)
	{
		return labelled("c", base, elseClause, when);
	}

	private static CaseExpression labelled(String label, Expression base, Expression elseClause, WhenClause... when)
	{
		// The ComputedColumn label is the name the CASE can bind to; caseOf uses "c", which is not
		// a column of context(), while labelled can pick "kind" or an unknown name.
		return new CaseExpression(new ComputedColumn("CASE", label), base, Arrays.asList(when), elseClause);
	}

	/**
	 * A row context over a real statement context whose result set has "id" and "kind".
	 */
	private static RowContext context(boolean caseSensitive)
	{
		Properties properties = new Properties();
		// The flag is stored as the text "true" or "false"; the tests expect false to make string
		// matches ignore case.
		properties.setProperty("QueryEngineCaseSensitive", String.valueOf(caseSensitive));
		Settings settings = new Settings(properties, new Store(), new Store());
		Session session = new Session(new ParameterList(), new LocaleInfo(Locale.US), null, settings, null);
		// Both columns have the same name and label, and their ordinals match the positions of the
		// values in ROW.
		ColumnInfo[] columns = { new ColumnInfo(0, null, null, "id", "id", true, new SchemaRow()),
				new ColumnInfo(1, null, null, "kind", "kind", true, new SchemaRow()) };
		Environment environment = new Environment(new ResultSetMeta(columns), new ContainerMetadata(0));
		return new RowContext(new StatementContext(session, 0, environment));
	}

	@Test
	public void simpleCaseMatchesIgnoringCaseUnlessTheSettingsSayOtherwise() throws Exception
	{
		WhenClause a = when(str("a"), lit(1, Types.INTEGER));
		WhenClause b = when(str("B"), lit(2, Types.INTEGER));
		// With the flag off, base "b" matches the second WHEN's "B" and gives 2; with it on,
		// neither WHEN matches and, with no ELSE, the result is null.
		assertEquals(2, caseOf(str("b"), null, a, b).evaluate(context(false), ROW));
		assertNull(caseOf(str("b"), null, a, b).evaluate(context(true), ROW));
	}

	@Test
	public void simpleCaseComparesNumbersByValueAndNullToNothing() throws Exception
	{
		RowContext context = context(false);
		// INTEGER 1 matches DOUBLE 1.0 because numbers compare by value, not by class.
		WhenClause one = when(lit(1.0, Types.DOUBLE), str("one"));
		assertEquals("one", caseOf(lit(1, Types.INTEGER), null, one).evaluate(context, ROW));
		WhenClause none = when(lit(null, Types.INTEGER), str("null"));
		// A null base never equals a null WHEN value, so the ELSE result is taken.
		assertEquals("else", caseOf(lit(null, Types.INTEGER), str("else"), none).evaluate(context, ROW));
	}

	@Test
	public void searchedCaseGivesTheFirstTrueResult() throws Exception
	{
		RowContext context = context(false);
		WhenClause no = when(bool(false), str("first"));
		// A null condition is not TRUE, so it is passed over like a false one and the first TRUE
		// WHEN after it wins.
		WhenClause unknown = when(lit(null, Types.BOOLEAN), str("unknown"));
		WhenClause yes = when(bool(true), str("second"));
		assertEquals("second", caseOf(null, null, no, unknown, yes).evaluate(context, ROW));
		// With no TRUE condition and no ELSE the value is null.
		assertNull(caseOf(null, null, no, unknown).evaluate(context, ROW));
	}

	@Test
	public void valueTakesTheWidestWhenOrElseType() throws Exception
	{
		RowContext context = context(false);
		Lit two5 = lit(2.5, Types.DOUBLE);
		// The WHEN yields INTEGER 1, but the ELSE is DOUBLE, so the result is widened to Double
		// 1.0.
		Object value = caseOf(null, two5, when(bool(true), lit(1, Types.INTEGER))).evaluate(context, ROW);
		assertEquals(Double.valueOf(1.0), value);
		// Here the ELSE supplies the value while the untaken DOUBLE WHEN still sets the type.
		value = caseOf(null, lit(1, Types.INTEGER), when(bool(false), two5)).evaluate(context, ROW);
		assertEquals(Double.valueOf(1.0), value);
		// INTEGER mixed with VARCHAR yields a character result, so 7 comes back as the string "7".
		value = caseOf(null, lit(7, Types.INTEGER), when(bool(false), str("x"))).evaluate(context, ROW);
		assertEquals("7", value);
		// A value that cannot be read as its declared INTEGER type makes evaluation fail, with the
		// value named in the message.
		CaseExpression bad = caseOf(null, null, when(bool(true), lit("abc", Types.INTEGER)));
		Exception e = assertThrows(Exception.class, () -> bad.evaluate(context, ROW));
		assertTrue(e.getMessage(), e.getMessage().contains("abc"));
	}

	@Test
	public void boundColumnIsReadFromTheRow() throws Exception
	{
		RowContext context = context(false);
		CaseExpression kind = labelled("kind", null, null, when(bool(true), str("computed")));
		// Binding has to come before evaluate; once bound to "kind", the CASE returns the row's
		// value instead of its WHEN result.
		kind.getBinding(context).bind();
		assertEquals("red", kind.evaluate(context, ROW));
		// A label that matches no column still binds, but evaluation then fails with the label
		// quoted in the message.
		CaseExpression missing = labelled("shade", null, null, when(bool(true), str("computed")));
		missing.getBinding(context).bind();
		Exception e = assertThrows(Exception.class, () -> missing.evaluate(context, ROW));
		assertTrue(e.getMessage(), e.getMessage().contains("'shade'"));
	}

	@Test
	public void caseWithoutWhenHasNoType() throws Exception
	{
		// A CASE with only an ELSE has no WHEN to take its type from, so getResultType throws.
		Exception e = assertThrows(Exception.class, () -> caseOf(null, str("x")).getResultType(context(false)));
		assertTrue(e.getMessage(), e.getMessage().contains("Unable to read the WHEN expression."));
	}

	@Test
	public void constantOnlyWithConstantWhensAndElse() throws Exception
	{
		WhenClause constant = when(bool(true), str("x"));
		// The ELSE must be present and constant as well: the same constant WHEN gives a constant
		// CASE with an ELSE and a varying one without.
		assertTrue(caseOf(null, str("y"), constant).isConstant());
		assertFalse(caseOf(null, null, constant).isConstant());
		WhenClause varying = when(new Lit(true, Types.BOOLEAN, false), str("x"));
		// One varying condition is enough to make the whole CASE varying.
		assertFalse(caseOf(null, str("y"), constant, varying).isConstant());
	}
}
