package util;

/**
 * Parses JSON; ActivityInjectorComponent only names it as a provider's type.
 */
public class JsonParser {
}
