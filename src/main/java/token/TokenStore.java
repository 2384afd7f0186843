package token;

// Stores auth tokens; the component names it as a provider type, TokenStoreImpl implements it.
public interface TokenStore {
}
