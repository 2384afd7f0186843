package tracking;

// Records location history; the component only names it as a provider type.
public class LocationHistoryRecorder {
}
