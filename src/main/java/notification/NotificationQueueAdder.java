package notification;

// NotificationQueueAdder: the type the Dagger component gives notificationQueueAdderProvider; no member is used.
public class NotificationQueueAdder {
}
