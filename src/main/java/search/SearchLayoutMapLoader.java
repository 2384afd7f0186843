package search;

/**
 * Loads the layout map of a search; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchLayoutMapLoader {
}
