package search;

/**
 * Builds search parameters; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchParamsBuilder {
}
