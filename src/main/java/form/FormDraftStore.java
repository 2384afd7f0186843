package form;

/**
 * Keeps unsaved form drafts; ActivityInjectorComponent only names it as a provider's type.
 */
public class FormDraftStore {
}
