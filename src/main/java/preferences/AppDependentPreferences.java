package preferences;

// AppDependentPreferences: the type the Dagger component gives appDependentPreferencesProvider; no member is used.
public class AppDependentPreferences {
}
