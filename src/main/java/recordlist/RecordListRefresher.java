package recordlist;

// RecordListRefresher: the type the Dagger component gives recordListRefresherProvider; no member is used.
public class RecordListRefresher {
}
