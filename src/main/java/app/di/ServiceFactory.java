package app.di;

// The name syncManager() creates its API services by; the same as ApiServiceCreator.create.
public final class ServiceFactory extends ApiServiceCreator {
}
