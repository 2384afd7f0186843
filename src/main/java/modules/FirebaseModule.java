package modules;

/**
 * Dagger module instance of the Firebase Analytics binding; it holds no state.
 */
public class FirebaseModule {
}
