package upload;

// Checks a file's size before upload; the component only names it as a provider type.
public class FileSizeChecker {
}
