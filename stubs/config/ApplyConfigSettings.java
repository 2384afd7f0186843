// Stand-in for Firebase Remote Config's settings task: applies the settings to the instance.
package config;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigSettings;

public final class ApplyConfigSettings implements Callable<Void> {
    private final FirebaseRemoteConfig remoteConfig;
    private final RemoteConfigSettings settings;

    public ApplyConfigSettings(FirebaseRemoteConfig remoteConfig, RemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.setSettings(settings);
        return null;
    }
}
