package sessions;

// Tracks app sessions; the component only names it as a provider type.
public class SessionTracker {
}
