package RenbeDor;

/**
 * Thrown when an XML document can not be written. The title is the message.
 */
public class XmlWriterException extends Exception
{
	private String detail;

	public XmlWriterException(String title, String detail)
	{
		super(title);
		this.detail = detail;
	}

	public String getDetail()
	{
		return detail;
	}
}
