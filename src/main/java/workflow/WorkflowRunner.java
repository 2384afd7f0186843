package workflow;

/**
 * Runs a workflow; ActivityInjectorComponent only names it as a provider's type.
 */
public class WorkflowRunner {
}
