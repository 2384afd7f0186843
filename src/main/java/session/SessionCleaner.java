package session;

// Clears the user session; the component only names it as a provider type.
public class SessionCleaner {
}
