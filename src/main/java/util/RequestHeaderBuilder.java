package util;

/**
 * Builds the headers of API requests; ActivityInjectorComponent only names it as a provider's type.
 */
public class RequestHeaderBuilder {
}
