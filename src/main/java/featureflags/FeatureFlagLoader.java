package featureflags;

/** Feature flag loader binding of the app component (its provider field only names the type). */
public class FeatureFlagLoader {
}
