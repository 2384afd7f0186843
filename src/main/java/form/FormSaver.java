package form;

/**
 * Saves a form; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormSaver {
}
