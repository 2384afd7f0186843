package modules;

/**
 * Dagger module instance of the thumbnail API and repository bindings; it holds no state.
 */
public class ThumbnailModule {
}
