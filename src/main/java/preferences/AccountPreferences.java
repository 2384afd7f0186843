package preferences;

// AccountPreferences: the type the Dagger component gives accountPreferencesProvider; no member is used.
public class AccountPreferences {
}
