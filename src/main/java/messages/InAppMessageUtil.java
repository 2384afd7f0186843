package messages;

// InAppMessageUtil: the type the Dagger component gives inAppMessageUtilProvider; no member is used.
public class InAppMessageUtil {
}
