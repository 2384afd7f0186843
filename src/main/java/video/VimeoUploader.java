package video;

// Uploads videos to Vimeo; the component only names it as a provider type.
public class VimeoUploader {
}
