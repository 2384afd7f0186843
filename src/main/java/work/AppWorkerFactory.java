package work;

// The app's worker factory; the component only names it as a provider type.
public class AppWorkerFactory {
}
