/*
 * Each test builds a fresh writer, sets values at slash-separated paths such as "a/b[2]" or "a@q",
 * and compares toString with an exact expected string. The tests cover the XML declaration switch,
 * reset, index padding, attributes, escaping and empty-element forms. They also cover the
 * exception for a non-numeric index and the row element mode.
 */
package RenbeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class XPathXmlWriterTest
{
	/**
	 * Prefix expected from toString while declaration output is on, including for an empty
	 * document.
	 */
	private static final String DECLARATION = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

	@Test
	public void buildsDocumentFromPathsAndResets() throws Exception
	{
		XPathXmlWriter writer = new XPathXmlWriter();
		writer.setValue("Users/User[0]/Name", "Ann");
		writer.setValue("Users/User[1]/Name", "Bob");
		// The "@id" suffix puts an attribute on the second User instead of adding a child element.
		writer.setValue("Users/User[1]@id", "7");
		assertEquals(DECLARATION + "<Users>\n\t<User>\n\t\t<Name>Ann</Name>\n\t</User>\n"
			+ "\t<User id=\"7\">\n\t\t<Name>Bob</Name>\n\t</User>\n</Users>", writer.toString());

		// After reset, only the declaration remains, so reset clears the nodes but keeps the
		// declaration setting.
		writer.reset();
		assertEquals(DECLARATION, writer.toString());
		writer.setXmlDeclaration(false);
		assertEquals("", writer.toString());
		writer.setValue("x", "1");
		assertEquals("<x>1</x>", writer.toString());
	}

	@Test
	public void padsIndexesSetsExistingNodesAndEscapes() throws Exception
	{
		XPathXmlWriter writer = new XPathXmlWriter();
		writer.setXmlDeclaration(false);
		// Writing index 2 first pads an empty b at index 1, and b[0] later fills the first slot,
		// giving y, empty, x.
		writer.setValue("a/b[2]", "x");
		writer.setValue("a/b[0]", "y");
		writer.setValue("a/c", "1 & <2>");
		writer.setValue("a@q", "\"&\"");
		writer.setValue("a@p", "1");
		// The third argument picks "<d></d>" when false and self-closing "<e />" when true for an
		// empty value.
		writer.setValue("a/d", "", false);
		writer.setValue("a/e", "", true);
		// A second top-level path adds a sibling root r right after a, with no newline between
		// them.
		writer.setValue("r@id", "5");
		assertEquals("<a q=\"&quot;&amp;&quot;\" p=\"1\">\n\t<b>y</b>\n\t<b></b>\n\t<b>x</b>\n"
			+ "\t<c>1 &amp; &lt;2&gt;</c>\n\t<d></d>\n\t<e />\n</a><r id=\"5\"></r>", writer.toString());
	}

	@Test
	public void nonNumericIndexThrows() throws Exception
	{
		XPathXmlWriter writer = new XPathXmlWriter();
		try
		{
			writer.setValue("a/b[x]", "1");
			fail();
		}
		catch (XPathException e)
		{
			// The message must name the failing step "b[x]".
			assertTrue(e.getMessage(), e.getMessage().contains("b[x]"));
		}
	}

	@Test
	public void rowElementModeIgnoresRowIndexesAndAddsOmittedRows() throws Exception
	{
		XPathXmlWriter writer = new XPathXmlWriter();
		writer.setXmlDeclaration(false);
		writer.setRowElementMode(true);
		writer.setValue("Rows/Row[0]/Name", "Ann");
		// Row[3] adds one Row rather than padding to four, and Rows[2] on the parent adds a third
		// Row.
		writer.setValue("Rows/Row[3]/Name", "Bob");
		writer.setValue("Rows[2]/Name", "Cy");
		assertEquals("<Rows>\n\t<Row>\n\t\t<Name>Ann</Name>\n\t</Row>\n\t<Row>\n\t\t<Name>Bob</Name>\n\t</Row>\n"
			+ "\t<Row>\n\t\t<Name>Cy</Name>\n\t</Row>\n</Rows>", writer.toString());
	}

	@Test
	public void rowElementModeFoldsRepeatedRootsAndNestedRowSets() throws Exception
	{
		XPathXmlWriter writer = new XPathXmlWriter();
		writer.setXmlDeclaration(false);
		writer.setRowElementMode(true);
		writer.setValue("T/Name", "Ann");
		writer.setValue("T[1]/Name", "Bob");
		// The expected string shows that an indexed root T[1] adds Row children under the single
		// T, not a second T.
		writer.setValue("T/Row[2]", "Cy");
		assertEquals("<T>\n\t<Name>Ann</Name>\n\t<Row>Ann</Row>\n\t<Row>Bob</Row>\n\t<Row>Cy</Row>\n</T>",
			writer.toString());

		writer = new XPathXmlWriter();
		writer.setXmlDeclaration(false);
		writer.setRowElementMode(true);
		writer.setValue("Doc/Rows/Row/Name", "Ann");
		// Rows[1] adds a second Row inside the one Rows instead of a second Rows element.
		writer.setValue("Doc/Rows[1]/Name", "Bob");
		assertEquals("<Doc>\n\t<Rows>\n\t\t<Row>\n\t\t\t<Name>Ann</Name>\n\t\t</Row>\n"
			+ "\t\t<Row>\n\t\t\t<Name>Bob</Name>\n\t\t</Row>\n\t</Rows>\n</Doc>", writer.toString());
	}
}
