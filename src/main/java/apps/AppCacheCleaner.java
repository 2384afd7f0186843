package apps;

// Clears an app's cached data; the component only names it as a provider type.
public class AppCacheCleaner {
}
