package share;

// Handles content shared to or from the app; the component only names it as a provider type.
public class ShareHandler {
}
