package style;

// Loads style settings; the component only names it as a provider type.
public class StyleSettingsLoader {
}
