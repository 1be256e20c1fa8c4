package RenbeDor;

/**
 * Thrown when an XPath can not be applied. The message is also the detail.
 */
public class XPathException extends XmlWriterException
{
	public XPathException(String message)
	{
		super(message, message);
	}
}
