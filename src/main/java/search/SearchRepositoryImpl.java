package search;

/**
 * The search repository implementation; ActivityInjectorComponent only names it as a provider's
 * type.
 */
public class SearchRepositoryImpl {
}
