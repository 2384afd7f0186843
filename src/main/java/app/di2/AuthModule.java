package app.di2;

// Module of the auth store and auth manager bindings; holds no state.
public final class AuthModule {
}
