package RenbeDor;

import java.util.Properties;

/**
 * The connection properties and the two record stores.
 */
public class Settings
{
	private final Properties properties;
	private final Store historyStore;
	private final Store currentStore;

	public Settings(Properties properties, Store historyStore, Store currentStore)
	{
		this.properties = properties;
		this.historyStore = historyStore;
		this.currentStore = currentStore;
	}

	/**
	 * The named property as a boolean, or defaultValue when it is not set.
	 */
	public boolean getBoolean(String name, boolean defaultValue)
	{
		String value = properties.getProperty(name);
		return value == null ? defaultValue : Boolean.parseBoolean(value);
	}

	/**
	 * The property named after the key, as a boolean.
	 */
	public boolean getFlag(SettingKey key, boolean defaultValue)
	{
		return getBoolean(key.name(), defaultValue);
	}

	public Store getHistoryStore()
	{
		return historyStore;
	}

	public Store getCurrentStore()
	{
		return currentStore;
	}
}
