package RenbeDor;

/**
 * Looks up a built-in table definition and writes a small XML document from XPaths.
 */
public class Example
{
	public static void main(String[] args) throws Exception
	{
		System.out.println(SchemaRegistry.getDefault().getDefinition("User.rsd"));

		XPathXmlWriter writer = new XPathXmlWriter();
		writer.setValue("Users/User[0]/Name", "Ann");
		writer.setValue("Users/User[1]/Name", "Bob");
		writer.setValue("Users/User[1]@id", "7");
		System.out.println(writer);
	}
}
