package printing;

// PrintContentLoader: the type the Dagger component gives printContentLoaderProvider; no member is used.
public class PrintContentLoader {
}
