package geo;

/** GeoJSON parser binding of the app component (its provider field only names the type). */
public class GeoJsonParser {
}
