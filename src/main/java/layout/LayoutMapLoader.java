package layout;

/**
 * Loads a layout map; ActivityInjectorComponent only names it as a provider's type.
 */
public class LayoutMapLoader {
}
