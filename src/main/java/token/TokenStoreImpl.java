package token;

// Token store implementation; the component names it as a provider type beside TokenStore.
public class TokenStoreImpl implements TokenStore {
}
