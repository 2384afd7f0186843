package app.di2;

// Module of the Vimeo API and upload repository bindings; holds no state.
public final class VimeoUploadRepoModule {
}
