package geo;

/** Geofence checker binding of the app component (its provider field only names the type). */
public class GeofenceChecker {
}
