package upload;

// Queue of pending uploads; the component only names it as a provider type.
public class UploadQueue {
}
