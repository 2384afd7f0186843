/*
 * Callback for an operation that fails, is cancelled or succeeds with string data.
 */
package app.theme;

public interface ResultListener {
    void onError(int errorCode, String errorMessage);

    void onCancel();

    void onSuccess(String data);
}
