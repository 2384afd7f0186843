package scan;

// Processes a document scan result; the component only names it as a provider type.
public class ScanResultProcessor {
}
