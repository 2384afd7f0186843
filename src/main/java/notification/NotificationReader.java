package notification;

// NotificationReader: the type the Dagger component gives notificationReaderProvider; no member is used.
public class NotificationReader {
}
