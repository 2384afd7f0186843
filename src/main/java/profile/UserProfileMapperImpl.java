package profile;

// UserProfileMapperImpl: the type the Dagger component gives userProfileMapperImplProvider; no member is used.
public class UserProfileMapperImpl {
}
