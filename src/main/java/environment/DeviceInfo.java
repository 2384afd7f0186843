package environment;

/** Device information binding of the app component (its provider field only names the type). */
public class DeviceInfo {
}
