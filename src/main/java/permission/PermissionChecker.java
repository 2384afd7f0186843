package permission;

// PermissionChecker: the type the Dagger component gives permissionCheckerProvider; no member is used.
public class PermissionChecker {
}
