package record;

// RecordSaver: the type the Dagger component gives recordSaverProvider; no member is used.
public class RecordSaver {
}
