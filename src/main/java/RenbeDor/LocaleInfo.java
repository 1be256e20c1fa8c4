/*
 * Wraps a Java Locale, set once at construction, for the session.
 */
package RenbeDor;

import java.util.Locale;

/**
 * The session's locale.
 */
public class LocaleInfo
{
	private final Locale locale;

	public LocaleInfo(Locale locale)
	{
		this.locale = locale;
	}
}
