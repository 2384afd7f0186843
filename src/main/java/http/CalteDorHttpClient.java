package http;

/** The app's HTTP client; a key of the component's view model map. */
public class CalteDorHttpClient {
}
