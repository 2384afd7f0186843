package registration;

// DeviceRegistrationSender: the type the Dagger component gives deviceRegistrationSenderProvider; no member is used.
public class DeviceRegistrationSender {
}
