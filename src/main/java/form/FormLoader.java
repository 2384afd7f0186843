package form;

/**
 * Loads a form; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormLoader {
}
