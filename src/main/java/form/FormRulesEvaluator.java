package form;

/**
 * Evaluates a form's rules; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormRulesEvaluator {
}
