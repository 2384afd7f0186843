package apps;

// Deletes an installed app; the component only names it as a provider type.
public class AppDeleter {
}
