package search;

/**
 * Loads search result counts; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchCountLoader {
}
