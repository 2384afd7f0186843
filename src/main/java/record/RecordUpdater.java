package record;

// RecordUpdater: the type the Dagger component gives recordUpdaterProvider; no member is used.
public class RecordUpdater {
}
