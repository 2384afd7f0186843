package notification;

// NotificationRemover: the type the Dagger component gives notificationRemoverProvider; no member is used.
public class NotificationRemover {
}
