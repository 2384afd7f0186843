package users;

// View model of the users screen; a key of the component's view model map.
public class UserViewModel {
}
