package background;

// Initialises WorkManager; the component only names it as a provider type.
public class WorkManagerInitializer {
}
