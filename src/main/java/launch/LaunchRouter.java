package launch;

/**
 * Routes the launch to its first screen; the component only names it as a provider's type.
 */
public class LaunchRouter {
}
