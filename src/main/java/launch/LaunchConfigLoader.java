package launch;

/**
 * Loads the configuration used at launch; the component only names it as a provider's type.
 */
public class LaunchConfigLoader {
}
