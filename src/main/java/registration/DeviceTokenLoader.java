package registration;

// DeviceTokenLoader: the type the Dagger component gives deviceTokenLoaderProvider; no member is used.
public class DeviceTokenLoader {
}
