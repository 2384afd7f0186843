package record;

// RecordDeleter: the type the Dagger component gives recordDeleterProvider; no member is used.
public class RecordDeleter {
}
