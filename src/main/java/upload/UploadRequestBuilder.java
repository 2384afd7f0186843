package upload;

// Builds upload requests; the component only names it as a provider type.
public class UploadRequestBuilder {
}
