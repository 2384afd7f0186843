package routing;

// Routes app URLs; the component only names it as a provider type.
public class UrlRouter {
}
