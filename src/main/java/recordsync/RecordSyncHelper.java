package recordsync;

// RecordSyncHelper: the type the Dagger component gives recordSyncHelperProvider; no member is used.
public class RecordSyncHelper {
}
