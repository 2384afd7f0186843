package search;

/**
 * Processes search queries; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchQueryProcessor {
}
