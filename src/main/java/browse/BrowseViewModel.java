package browse;

// View model of the browse screen; the component only names it as a provider type.
public class BrowseViewModel {
}
