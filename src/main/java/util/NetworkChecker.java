package util;

/**
 * Checks network availability; ActivityInjectorComponent only names it as a provider's type.
 */
public class NetworkChecker {
}
