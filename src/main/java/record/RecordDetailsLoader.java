package record;

// RecordDetailsLoader: the type the Dagger component gives recordDetailsLoaderProvider; no member is used.
public class RecordDetailsLoader {
}
