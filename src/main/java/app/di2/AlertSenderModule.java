package app.di2;

// Module of the alert sender binding (ProviderFactory); holds no state.
public final class AlertSenderModule {
}
