package geofence;

/** Geofence monitor binding of the app component (its provider field only names the type). */
public class GeofenceMonitor {
}
