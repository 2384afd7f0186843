package forms;

/** Form parser; a key of the component's view model map. */
public class FormParser {
}
