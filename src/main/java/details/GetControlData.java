package details;

/**
 * Gets the control data of a details screen; the component only names it as a provider's type.
 */
public class GetControlData {
}
