package notification;

// DeviceRegistrar: the type the Dagger component gives deviceRegistrarProvider; no member is used.
public class DeviceRegistrar {
}
