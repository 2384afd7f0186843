package record;

// LinkedRecordsLoader: the type the Dagger component gives linkedRecordsLoaderProvider; no member is used.
public class LinkedRecordsLoader {
}
