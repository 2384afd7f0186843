package map;

/** Map settings loader binding of the app component (its provider field only names the type). */
public class MapSettingsLoader {
}
