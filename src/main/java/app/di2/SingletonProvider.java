/*
 * Supplies two app-wide objects for dependency injection through one Provider type, chosen by the
 * kind given at construction. Kind 0 returns the FirebaseCrashlytics instance, and any other kind
 * builds new RemoteConfigSettings. The module is only null-checked in both branches.
 */
package app.di2;

import app.session.AppEndpoints;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.inject.Provider;

import java.util.Objects;

import remoteconfig.RemoteConfigSettings;

import kotlin.jvm.internal.Intrinsics;

public final class SingletonProvider implements Provider {
    public final int kind;
    public final AppModule module;

    public SingletonProvider(AppModule module, int i) {
        this.kind = i;
        if (i != 1) {
            this.module = module;
        } else {
            this.module = module;
        }
    }

    @Override // inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                // getInstance returns Crashlytics' shared instance, so repeated calls yield the
                // same object.
                Objects.requireNonNull(this.module);
                FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
                return instance;
            default:
                Objects.requireNonNull(this.module);
                RemoteConfigSettings.Builder builder = new RemoteConfigSettings.Builder();
                long j;
                // Short fetch interval outside production
                if (AppEndpoints.INSTANCE.isNonProduction()) {
                    // 300 seconds allows a fetch every five minutes.
                    j = 300;
                } else {
                    j = com.google.firebase.remoteconfig.internal.c_2.j;
                }
                // Settings are built only after this check. A negative interval throws
                // IllegalArgumentException with the value in its message.
                if (j >= 0) {
                    builder.minimumFetchIntervalInSeconds = j;
                    return new RemoteConfigSettings(builder, null);
                }
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + j + " is an invalid argument");
        }
    }
}
