package notification;

// NotificationClickHandler: the type the Dagger component gives notificationClickHandlerProvider; no member is used.
public class NotificationClickHandler {
}
