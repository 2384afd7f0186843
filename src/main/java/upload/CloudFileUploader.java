package upload;

// Uploads a cloud file; the component only names it as a provider type.
public class CloudFileUploader {
}
