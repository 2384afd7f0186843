package session;

// Loads the session id; the component only names it as a provider type.
public class SessionIdLoader {
}
