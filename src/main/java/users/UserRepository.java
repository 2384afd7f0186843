package users;

// Repository of users; a key of the component's view model map.
public class UserRepository {
}
