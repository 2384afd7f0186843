package search;

/**
 * Maps search results; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchResultMapper {
}
