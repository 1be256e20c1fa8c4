package RenbeDor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One XML element with its attributes, in the order set, and its child elements.
 */
class XmlNode
{
	private String name;
	private String value;
	private boolean valueNull;
	private XmlNode parent;
	private Map<String, String> attributes = new LinkedHashMap<>();
	private List<XmlNode> children = new ArrayList<>();

	XmlNode(String name, String value)
	{
		this(name, value, null, null, false);
	}

	/**
	 * When attribute is not empty the value is that attribute's and the element's text stays empty.
	 */
	XmlNode(String name, String value, String attribute, XmlNode parent, boolean isValueNull)
	{
		this.name = name;
		this.parent = parent;
		this.valueNull = isValueNull;
		if (Utils.isNullOrEmpty(attribute))
			this.value = value;
		else
		{
			this.value = "";
			setAttribute(attribute, value);
		}
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setValueNull(boolean isValueNull)
	{
		this.valueNull = isValueNull;
	}

	/**
	 * An empty or null name is ignored.
	 */
	public void setAttribute(String name, String value)
	{
		if (!Utils.isNullOrEmpty(name))
			attributes.put(name, value);
	}

	public List<XmlNode> getChildren()
	{
		return children;
	}

	public XmlNode getChild(int index)
	{
		return children.get(index);
	}

	public void addChild(XmlNode child)
	{
		children.add(child);
	}

	/**
	 * Drops the children.
	 */
	public void release()
	{
		children.clear();
	}

	/**
	 * Writes the element after indent, each child on its own line one tab deeper. Text is written
	 * only when there are no children; with empty text the element is "<a />" when its value is
	 * null and "<a></a>" otherwise.
	 */
	public void write(String indent, StringBuilder out)
	{
		out.append(indent).append('<').append(name);
		for (Map.Entry<String, String> attribute : attributes.entrySet())
			out.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
		if (!children.isEmpty())
		{
			out.append('>');
			for (XmlNode child : children)
			{
				out.append('\n');
				child.write(indent + "\t", out);
			}
			out.append('\n').append(indent);
		}
		else if (!Utils.isNullOrEmpty(value))
			out.append('>').append(escape(value));
		else if (valueNull)
		{
			out.append(" />");
			return;
		}
		else
			out.append('>');
		out.append("</").append(name).append('>');
	}

	private static String escape(String text)
	{
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
