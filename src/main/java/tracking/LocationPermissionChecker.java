package tracking;

// Checks the location permission; the component only names it as a provider type.
public class LocationPermissionChecker {
}
