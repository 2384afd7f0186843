package notification;

// NotificationRouter: the type the Dagger component gives notificationRouterProvider; no member is used.
public class NotificationRouter {
}
