package form;

/**
 * Submits a form; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormSubmitter {
}
