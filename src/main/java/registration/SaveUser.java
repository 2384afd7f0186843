package registration;

import repository.UserRepositoryImpl;

// SaveUser: the registration step that saves a user through the user repository.
public class SaveUser {
    public final UserRepositoryImpl userRepository;

    public SaveUser(UserRepositoryImpl userRepository) {
        this.userRepository = userRepository;
    }
}
