package record;

// RecordValidator: the type the Dagger component gives recordValidatorProvider; no member is used.
public class RecordValidator {
}
