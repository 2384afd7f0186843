package background;

// Builds background work requests; the component only names it as a provider type.
public class WorkRequestBuilder {
}
