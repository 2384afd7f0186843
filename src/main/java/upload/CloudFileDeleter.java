package upload;

// Deletes a cloud file; the component only names it as a provider type.
public class CloudFileDeleter {
}
