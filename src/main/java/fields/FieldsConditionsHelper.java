package fields;

/** Field conditions helper; a key of the component's view model map. */
public class FieldsConditionsHelper {
}
