package search;

/**
 * Processes search filters; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchFilterProcessor {
}
