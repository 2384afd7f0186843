package workflow;

/**
 * Loads a workflow; ActivityInjectorComponent only names it as a provider's type.
 */
public class WorkflowLoader {
}
