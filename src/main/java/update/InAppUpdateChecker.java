package update;

// Checks for in-app updates; the component only names it as a provider type.
public class InAppUpdateChecker {
}
