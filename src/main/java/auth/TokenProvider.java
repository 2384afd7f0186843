package auth;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/** Provides a token and an identifier, and notifies a listener of token changes. */
@KeepForSdk
public interface TokenProvider {

  /**
   * The callback interface for implementations to notify when token is available/updated.
   */
  @KeepForSdk
  interface TokenListener {
    /**
     * Invoked when the token is available or updated.
     *
     * @param token the new token
     */
    @KeepForSdk
    void onToken(String token);
  }

  /** Returns a token. */
  @KeepForSdk
  Task<String> getToken();

  /**
   * Returns the identifier.
   */
  @KeepForSdk
  String getId();

  /** Sets or removes the listener of token. */
  @KeepForSdk
  void setTokenListener(TokenListener listener);
}
