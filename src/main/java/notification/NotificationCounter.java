package notification;

// NotificationCounter: the type the Dagger component gives notificationCounterProvider; no member is used.
public class NotificationCounter {
}
