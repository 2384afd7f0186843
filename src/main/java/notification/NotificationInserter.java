package notification;

// NotificationInserter: the type the Dagger component gives notificationInserterProvider; no member is used.
public class NotificationInserter {
}
