package app.di2;

// Module of the marketplace repository binding (AuthProviderFactory); holds no state.
public final class MarketPlaceModule {
}
