package settings;

/**
 * Saves the general settings; ActivityInjectorComponent only names it as a provider's type.
 */
public class GeneralSettingsSaver {
}
