package record;

// RecordStatusUpdater: the type the Dagger component gives recordStatusUpdaterProvider; no member is used.
public class RecordStatusUpdater {
}
