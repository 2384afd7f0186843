package biometric;

// Identifies a user by fingerprint; the component only names it as a provider type.
public class FingerprintIdentifier {
}
