package tracking;

// Tracks the device location; the component only names it as a provider type.
public class LocationTracker {
}
