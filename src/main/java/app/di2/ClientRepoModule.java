package app.di2;

// Module of the client repository and client details mapper bindings; holds no state.
public final class ClientRepoModule {
}
