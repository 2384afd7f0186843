package record;

// RecordCounter: the type the Dagger component gives recordCounterProvider; no member is used.
public class RecordCounter {
}
