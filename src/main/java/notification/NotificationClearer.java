package notification;

// NotificationClearer: the type the Dagger component gives notificationClearerProvider; no member is used.
public class NotificationClearer {
}
