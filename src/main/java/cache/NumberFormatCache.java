package cache;

// Cache of number formats; the component only names it as a provider type.
public class NumberFormatCache {
}
