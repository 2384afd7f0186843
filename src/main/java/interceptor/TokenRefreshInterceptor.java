package interceptor;

/**
 * Token refresh interceptor binding of the app component (its provider field only names the type).
 */
public class TokenRefreshInterceptor {
}
