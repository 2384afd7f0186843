package registration;

import app.routing.repository.UserRoutingDetailsRepoImpl;
import config.FeatureFlags;
import repository.UserRepositoryImpl;
import usecase.GetUserBasicInfoUseCase;

// FindExistingUserForRegistration: the existing-user lookup of registration, from the local basic
// user info, the routing details, the feature flags and the user repository.
public class FindExistingUserForRegistration {
    public final GetUserBasicInfoUseCase getUserBasicInfoUseCase;
    public final UserRoutingDetailsRepoImpl userRoutingDetailsRepo;
    public final FeatureFlags featureFlags;
    public final UserRepositoryImpl userRepository;

    public FindExistingUserForRegistration(GetUserBasicInfoUseCase getUserBasicInfoUseCase,
            UserRoutingDetailsRepoImpl userRoutingDetailsRepo, FeatureFlags featureFlags,
            UserRepositoryImpl userRepository) {
        this.getUserBasicInfoUseCase = getUserBasicInfoUseCase;
        this.userRoutingDetailsRepo = userRoutingDetailsRepo;
        this.featureFlags = featureFlags;
        this.userRepository = userRepository;
    }
}
