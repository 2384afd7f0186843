package scan;

// Scans documents with the camera; the component only names it as a provider type.
public class DocumentScanner {
}
