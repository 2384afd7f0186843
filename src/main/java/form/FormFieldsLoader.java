package form;

/**
 * Loads the fields of a form; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormFieldsLoader {
}
