package session;

// Stores the user session; the component only names it as a provider type.
public class SessionStore {
}
