package database;

/**
 * Key of the component's ViewModelFactory map; only its class literal and provider type are used.
 */
public class DownloadRenderableResponseHelper {
}
