package RenbeDor;

/**
 * Names of the flag settings.
 */
public enum SettingKey
{
	UseRSBTime
}
