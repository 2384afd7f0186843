package tracking;

// Uploads locations; the component only names it as a provider type.
public class LocationUploader {
}
