package storage;

/**
 * Cache of stored files; ActivityInjectorComponent only names it as a provider's type.
 */
public class FileCache {
}
