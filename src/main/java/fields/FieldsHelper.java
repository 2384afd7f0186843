package fields;

/** Fields helper; a key of the component's view model map. */
public class FieldsHelper {
}
