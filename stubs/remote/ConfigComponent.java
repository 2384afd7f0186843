// Stand-in for Firebase Remote Config's component: hands out the default instance.
package remote;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigComponent {
    public FirebaseRemoteConfig getDefault() {
        return FirebaseRemoteConfig.getInstance();
    }
}
