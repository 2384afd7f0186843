package apps;

// Reloads the global cache; the component only names it as a provider type.
public class GlobalCacheReloader {
}
