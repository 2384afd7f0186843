package photo;

// PhotoLoader: the type the Dagger component gives photoLoaderProvider; no member is used.
public class PhotoLoader {
}
