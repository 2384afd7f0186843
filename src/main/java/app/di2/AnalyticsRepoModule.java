package app.di2;

// Module of the analytics repository and chart settings mapper bindings; holds no state.
public final class AnalyticsRepoModule {
}
