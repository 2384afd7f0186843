// Stand-in for Firebase Remote Config's settings: the minimum interval between fetches.
package remoteconfig;

public final class RemoteConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        public long minimumFetchIntervalInSeconds = com.google.firebase.remoteconfig.internal.c_2.j;
    }
}
