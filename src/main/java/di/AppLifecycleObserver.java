package di;

/**
 * Observer of the application's lifecycle; ActivityInjectorComponent only names it as a provider's
 * type.
 */
public class AppLifecycleObserver {
}
