package profile;

// ProfileViewModel: the type the Dagger component gives profileViewModelProvider; no member is used.
public class ProfileViewModel {
}
