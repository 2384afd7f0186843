package modules;

import java.util.Objects;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsTracker;
import app.di2.AnalyticsModule;

/**
 * Binds the analytics tracker as the app's AnalyticsLogger, as ApplicationModule's
 * provideEventManaging does; the component builds it with type 3 and wraps it in a scoped provider.
 */
public final class AnalyticsLoggerFactory implements uo.a_2<AnalyticsLogger> {
    public final AnalyticsModule module;
    public final javax.inject.Provider trackerProvider;
    /** The binding number the component passes (3); this class has only the logger binding. */
    public final int type;

    public AnalyticsLoggerFactory(AnalyticsModule module, javax.inject.Provider trackerProvider, int type) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.type = type;
    }

    @Override // uo.a_2
    public AnalyticsLogger get() {
        AnalyticsTracker tracker = (AnalyticsTracker) trackerProvider.get();
        Objects.requireNonNull(module);
        return tracker;
    }
}
