package notification;

// NotificationSearcher: the type the Dagger component gives notificationSearcherProvider; no member is used.
public class NotificationSearcher {
}
