package formlist;

/** View model of the form list screen; the component types its provider field with it. */
public class FormListViewModel {
}
