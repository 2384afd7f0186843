package form;

/**
 * Cache of loaded forms; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormCache {
}
