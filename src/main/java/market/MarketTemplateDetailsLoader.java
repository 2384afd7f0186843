package market;

/**
 * Marketplace template details loader binding of the app component (its provider field only names
 * the type).
 */
public class MarketTemplateDetailsLoader {
}
