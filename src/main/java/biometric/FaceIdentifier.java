package biometric;

// Identifies a user by face; the component only names it as a provider type.
public class FaceIdentifier {
}
