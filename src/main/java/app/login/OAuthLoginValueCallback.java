package app.login;

import android.webkit.ValueCallback;

import com.caltedor.android.view.login.OAuthLoginActivity;

/**
 * Different types of value callback
 *
 */
public final class OAuthLoginValueCallback implements ValueCallback<Boolean> {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final OAuthLoginActivity activity;

    public OAuthLoginValueCallback(OAuthLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Boolean o) {
            // o is cast to Boolean in both branches but its value is never read, so only the fact
            // that the callback fired matters.
            switch (this.type) {
                case 0:{ // notifies the auth manager and clears its listener
                    final Boolean status = (Boolean) o;

                    // The manager is told first, then its listener is set to null so later events
                    // do not reach this activity.
                    activity.getAuthManager().cancel();
                    activity.getAuthManager().setListener(null);
                    break;
                }
                default:{ // starts authorization
                    Boolean bo = (Boolean) o;

                    // Authorization is started with null whatever value the callback received.
                    activity.authorize(null);
                    break;
                }
            }
    }
}
