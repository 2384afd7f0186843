package notification;

// NotificationDisplayer: the type the Dagger component gives notificationDisplayerProvider; no member is used.
public class NotificationDisplayer {
}
