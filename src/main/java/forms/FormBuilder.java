package forms;

/** Form builder; a key of the component's view model map. */
public class FormBuilder {
}
