/*
 * Supplies WorkManager objects for dependency injection, chosen by kind. Kind 0 builds a
 * WorkManager Configuration whose worker factory is the injected registry, and any other kind
 * returns the WorkManager instance for a context. Both kinds read their input from the same
 * provider field, so what that provider yields must suit the kind. The module is only
 * null-checked.
 */
package app.di2;

import android.content.Context;

import app.di.WorkerFactoryRegistry;

import javax.inject.Provider;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Configuration;

import androidx.work.WorkManager;

public final class WorkManagerProvider implements Provider {
    public final int kind;
    public final modules.LiveDataModule module;
    /**
     * Typed as a registry provider, yet kinds other than 0 read a Context from it.
     */
    public final Provider<WorkerFactoryRegistry> workerFactoryProvider;

    public WorkManagerProvider(modules.LiveDataModule liveDataObserver, Provider provider, int i) {
        this.kind = i;
        if (i != 1) {
            this.module = liveDataObserver;
            this.workerFactoryProvider = provider;
        } else {
            this.module = liveDataObserver;
            this.workerFactoryProvider = provider;
        }
    }

    @Override // inject.Provider
    public Object get() {
        switch (this.kind) {
            case 0:
                modules.LiveDataModule liveDataObserver = this.module;
                // A new Configuration is built on every get(), and the registry controls how
                // workers are created.
                WorkerFactoryRegistry workerFactoryRegistry = this.workerFactoryProvider.get();
                Objects.requireNonNull(liveDataObserver);
                Intrinsics.checkNotNullParameter(workerFactoryRegistry, "workManagerFactory");
                Configuration.Builder builder = new Configuration.Builder();
                builder.setWorkerFactory(workerFactoryRegistry);
                return builder.build();
            default:
                modules.LiveDataModule liveDataObserver2 = this.module;
                // The cast goes through Object, so a provider that does not yield a Context fails
                // here with a ClassCastException.
                Context context = (Context) (Object) this.workerFactoryProvider.get();
                Objects.requireNonNull(liveDataObserver2);
                Intrinsics.checkNotNullParameter(context, "context");
                // getInstance returns the single process-wide WorkManager, so each call of this
                // kind gives the same object.
                WorkManager workRuntime = WorkManager.getInstance(context);
                Intrinsics.checkNotNullExpressionValue(workRuntime, "getInstance(context)");
                return workRuntime;
        }
    }
}
