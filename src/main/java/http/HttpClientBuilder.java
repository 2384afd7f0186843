package http;

/** HTTP client builder binding of the app component (its provider field only names the type). */
public class HttpClientBuilder {
}
