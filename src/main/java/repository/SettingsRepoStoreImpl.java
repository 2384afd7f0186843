package repository;

// SettingsRepoStoreImpl: the type the Dagger component gives getSettingsRepoStoreImplProvider; no member is used.
public class SettingsRepoStoreImpl {
}
