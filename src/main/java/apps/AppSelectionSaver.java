package apps;

// Saves which app the user selected; the component only names it as a provider type.
public class AppSelectionSaver {
}
