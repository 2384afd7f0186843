package recordlist;

// RecordListLoader: the type the Dagger component gives recordListLoaderProvider; no member is used.
public class RecordListLoader {
}
