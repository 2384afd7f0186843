package form;

/**
 * Validates a form's input; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormValidator {
}
