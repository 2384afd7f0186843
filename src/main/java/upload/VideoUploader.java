package upload;

// Uploads videos; the component only names it as a provider type.
public class VideoUploader {
}
