package RenbeDor;

import java.util.Vector;

/**
 * XPathXmlWriter is used to write an XML document by appending XPaths.
 */
public class XPathXmlWriter
{
	private boolean writeDeclaration = true;
	private boolean rowElementMode = false;
	/**
	 * Top-level nodes. toString writes each of them in order, so more than one root can appear.
	 */
	private Vector<XmlNode> roots;
	private XmlNode current;
	StringBuilder	output	= new StringBuilder();

	public XPathXmlWriter()
	{
		this.roots = new Vector<>();
	}

	public void setValue(String xPath, String value)
		throws XmlWriterException
	{
		setValue(xPath, value, value == null);
	}

	/**
	 * isValueNull is stored on every node created for this path. The two-argument overload passes
	 * true only for a null value.
	 */
	public void setValue(String xPath, String value, boolean isValueNull)
		throws XmlWriterException
	{
		String name = "";
		try
		{
			int childIndex = 0;
			String[] parts = Utils.split(xPath, false, '/');
			// For every name part in the xpath
			for(int pindex = 0; pindex < parts.length; pindex++)
			{
				name = parts[pindex];
				// We have tokenized on '/' so any double slash in the XPath the part
				// will be the empty string.
				if(name.equals(""))
					continue;

				// Indexes are zero-based: "a[2]" selects the third element named a, and empty
				// siblings are padded in front of it when needed.
				childIndex = 0;
				String elementName = getElementName(name);
				if(name.indexOf('[') > -1)
					childIndex = parseIndex(name);
				// Everything after '@' is the attribute. For example, "item[1]@id" gives element
				// "item", index 1 and attribute "id".
				String attr = getAttributeName(name);
				// If the current node is null, then let's try to add this as a root
				if(current == null)
				{
					// Is there already a root?
					boolean isExists = false;
					int childCount = 0;
					for(int i = 0; i < roots.size(); i++)
					{
						XmlNode root = roots.get(i);
						// a root whose first child is a Row element
						if (rowElementMode && root.getChildren().size() > 0
							&& root.getChild(0).getName().equals("Row")) {
							current = root;
							isExists = true;
							break;
						}

						if(root.getName().equals(elementName))
						{
							if(childIndex == childCount)
							{
								current = root;
								isExists = true;
								break;
							}
							childCount++;
						}
					}					
					
					// Initialize the root; when using RowSet element mode, ignore index values
					while(!rowElementMode && childCount < childIndex)
					{
						roots.add(new XmlNode(elementName, "", "", null, isValueNull));
						childCount++;
					}

					if(!isExists)
					{
						current = new XmlNode(elementName, value, attr, null, isValueNull);
						// Add to the root
						roots.add(current);
					}
					else
					{
						if(!Utils.isNullOrEmpty(attr))
							current.setAttribute(attr, value);

						// for RowSet element logic, where rows were omitted but
						// element names have repeated and valid indicies
						else if (rowElementMode && childIndex > 0
							&& current.getChild(0).getName().equals("Row")) {
							XmlNode row = new XmlNode("Row", value, attr, null, isValueNull);
							current.addChild(row);
							current = row;
						}
					}
				}
				else
				{
					int childPosition = 0;
					int nodeIndex = -1;					
					// working on a node
					boolean toAppend = true;
					// The scan stops once the requested occurrence is reached, and childPosition then
					// holds that child's position in the child list.
					for(int i = 0; nodeIndex < childIndex && i < current.getChildren().size(); i++)
					{
						XmlNode child = current.getChild(i);
						// Index based on node name
						if(child.getName().equals(elementName))
						{
							toAppend = false;
							nodeIndex ++;					
							childPosition = i;
						}
					}
					if(toAppend)
					{
						if (rowElementMode && roots.size() == childIndex && elementName.equals("Row")) {
							for(int t = 0; t < roots.size(); t++)
							{
								XmlNode root = roots.get(t);
								// copy as a Row under the first root
								if (root.getName().equals(current.getName())) {
									XmlNode dup = new XmlNode("Row", root.getValue());
									roots.get(0).addChild(dup);
									nodeIndex ++;
								}
							}
							// Matching roots have been copied as Row children of the first root,
							// so only that root is kept.
							roots.setSize(1);
						}
						// Pad with empty elements up to the requested index.
						while(nodeIndex < childIndex - 1) {
							XmlNode child = new XmlNode(elementName, "", "", null, isValueNull);
							current.addChild(child);
							nodeIndex++;
						}
						XmlNode child = new XmlNode(elementName, Utils.isNullOrEmpty(attr) ? value : "", null, null, isValueNull);
						child.setAttribute(attr, (Utils.isNullOrEmpty(attr) ? "" : value));
						current.addChild(child);
						current = child;
					}
					// if we match the current index then ...
					else if (nodeIndex == childIndex)
					{
						// if it's the last part in the Xpath, then lets set it!
						if(pindex == (parts.length - 1))
						{
							current = current.getChild(childPosition);
							// should we append an attribute?
							if(!Utils.isNullOrEmpty(attr))
								current.setAttribute(attr, value);
							else
								current.setValue(value);
							current.setValueNull(isValueNull);
						}
						else
						{
							current = current.getChild(childPosition);
						}
					}
					else if (nodeIndex < childIndex)
					{
						if (rowElementMode && elementName.equals("Row")) {
							XmlNode child = new XmlNode(elementName, value, attr, null, isValueNull);
							current.addChild(child);
							if ((pindex != (parts.length - 1))) {
								current = child;								
							}
						}
						// support extraneous empty nodes in RowSets		
						else if (rowElementMode && childIndex > 0
							&& current.getChild(0).getChildren().size() > 0
							&& current.getChild(0).getChild(0).getName().equals("Row")) {
							current = current.getChild(childPosition);
							XmlNode row = new XmlNode("Row", value, attr, null, isValueNull);
							current.addChild(row);
							current = row;
						}
						else {
							while(nodeIndex < childIndex - 1) {
								XmlNode child = new XmlNode(elementName, "", "", null, isValueNull);
								current.addChild(child);
								nodeIndex++;
							}
							XmlNode child = new XmlNode(elementName, value, attr, null, isValueNull);
							current.addChild(child);
							current = child;
						}
					}
					else
						throw new XmlWriterException("Invalid Xpath", "XPath index is invalid.  You have skipped a repeated element.");
				}
			}
			// Reset so the next path starts again from the roots.
			current = null;
		}
		catch(XmlWriterException e)
		{
			current = null;
			throw new XPathException("Error adding XPath: " + e.getDetail());
		}
	}

    public void reset() throws XmlWriterException
    {
		for(int i = 0; i < roots.size(); i++)
		{
			XmlNode root = roots.get(i);
			root.release();
		}
		roots.clear();
		current = null;

		output.setLength(0);
    }

    private String getAttributeName(String name)
    {
        int dx = name.indexOf('@');
        if (dx == -1) return "";
        return name.substring(dx + 1);
    }
	/**
	 * A '[' without ']' gives index 0. Non-numeric text throws.
	 */
	private int parseIndex(String name) throws XmlWriterException
	{

		int astart = name.indexOf('[');
		int aend = name.indexOf(']');
		int retval = 0;

		String nodeNumber = "0";
		if (astart >= 0 && aend >= 0) {
			nodeNumber = name.substring(astart + 1, aend);
		}
		try
		{
			retval = Utils.parseInt(nodeNumber);
		}
		catch(Exception e)
		{
			throw new XmlWriterException("RSBXmlWriter Error", "Illegal XPath, predicate only supports indicies. XPath="
										  + name);
		}

		return retval;
	}

	private String getElementName(String name)
	{
		int astart = name.indexOf('[');
		if (astart >= 0) {
			return name.substring(0, astart);
		}

		else if(name.indexOf('@') >= 0)
			return name.substring(0, name.indexOf('@'));

		return name;
	}

	public void setXmlDeclaration(boolean isEnabled)
	{
		writeDeclaration = isEnabled;
	}

	public void setRowElementMode(boolean val) {
		rowElementMode = val;
	}
	
	/**
	 * The buffer is rebuilt on every call, so repeated calls give the same text until nodes
	 * change.
	 */
	@Override
	public String toString()
	{
		output.setLength(0);	// Clear the buffer
		if(writeDeclaration)
			output.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		for(int i = 0; i < roots.size(); i++)
		{
			XmlNode root = roots.get(i);
			root.write("", output);
		}
		return output.toString();
	}

}
