package record;

// RecordHistoryLoader: the type the Dagger component gives recordHistoryLoaderProvider; no member is used.
public class RecordHistoryLoader {
}
