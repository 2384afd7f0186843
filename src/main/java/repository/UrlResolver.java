package repository;

// UrlResolver: the type the Dagger component gives urlResolverProvider; no member is used.
public class UrlResolver {
}
