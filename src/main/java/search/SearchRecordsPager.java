package search;

/**
 * Pages through search records; ActivityInjectorComponent only names it as a provider's type.
 */
public class SearchRecordsPager {
}
