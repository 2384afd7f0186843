package form;

/**
 * Loads the list of forms; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormListLoader {
}
