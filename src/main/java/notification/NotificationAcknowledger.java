package notification;

// NotificationAcknowledger: the type the Dagger component gives notificationAcknowledgerProvider; no member is used.
public class NotificationAcknowledger {
}
