package profile;

// UserProfileMapper: the type the Dagger component gives userProfileMapperProvider; no member is used.
public class UserProfileMapper {
}
