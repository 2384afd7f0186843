package form;

/**
 * Resolves the links between forms; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormLinkResolver {
}
