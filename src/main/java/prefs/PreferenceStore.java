package prefs;

// PreferenceStore: the type the Dagger component gives preferenceStoreProvider; no member is used.
public class PreferenceStore {
}
