package RenbeDor;

import java.util.ArrayList;
import java.util.List;

/**
 * Small static helpers for text.
 */
class Utils
{
	/**
	 * True when the text is null or has no characters.
	 */
	static boolean isNullOrEmpty(String text)
	{
		return text == null || text.length() == 0;
	}

	/**
	 * Splits the text at every separator. Empty parts are kept unless dropEmpty is true, so
	 * "a//b" gives "a", "", "b".
	 */
	static String[] split(String text, boolean dropEmpty, char separator)
	{
		List<String> parts = new ArrayList<>();
		int start = 0;
		for (int i = 0; i <= text.length(); i++)
		{
			if (i == text.length() || text.charAt(i) == separator)
			{
				String part = text.substring(start, i);
				if (!dropEmpty || part.length() > 0)
					parts.add(part);
				start = i + 1;
			}
		}
		return parts.toArray(new String[0]);
	}

	/**
	 * Parses a decimal integer; text that is not a number throws NumberFormatException.
	 */
	static int parseInt(String text)
	{
		return Integer.parseInt(text);
	}
}
