package interceptor;

/** Error interceptor binding of the app component (its provider field only names the type). */
public class ErrorInterceptor {
}
