/*
 * Reacts to LiveData emissions for OAuthLoginActivity, and the type fixed at construction picks
 * how each value is read. With type 0, each value is a sign-in response whose code either opens
 * the next screen and finishes this activity, or shows a toast. With any other type, each value is
 * a loading flag, and a true flag opens a dialog that cannot be cancelled.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.model.User;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.login.CreateClientActivity;
import com.caltedor.android.view.login.OAuthLoginActivity;
import com.caltedor.android.view.login.SubscriptionActivity;

import app.dialog.WorkerComponent;
import app.login.coroutine.LoginViewModel;

import java.util.Objects;

/**
 * LiveData observable emits responses
 *
 */
public final class OAuthLoginObserver implements Observer {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final OAuthLoginActivity activity;

    //Constructor
    public OAuthLoginObserver(OAuthLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        // The cast in each branch depends on type, so an observer must be attached to LiveData
        // that emits the matching payload, or onChanged throws ClassCastException.
        switch (this.type) {
            case 0: { // Showing indicators according to the result from network response
                LoginViewModel.SignInResponse signInResponse = (LoginViewModel.SignInResponse) o;

                // Java matches cases whatever their order, so default catches every code outside
                // -1 to -9, such as 0 or 5, and treats it as a successful login.
                switch (signInResponse.getResponse()) {
                    default:{
                        // This will update login
                        activity.getViewModel().saveLastLoginTime();
                        Intent intent = new Intent(activity, AppSelectionActivity.class);
                        intent.putExtra("FromLogin", true);
                        activity.startActivity(intent);
                        // Finishing here removes the login screen from the back stack, so pressing
                        // back on the app selection screen does not return to it.
                        activity.finish();
                        break;
                    }

                    case -1: // if Response is no user found
                        Toast.makeText(activity, R.string.no_user_found, Toast.LENGTH_SHORT).show();
                        break;
                    case -2: // if Response is no client found
                        Toast.makeText(activity, R.string.no_client_found, Toast.LENGTH_SHORT).show();
                        break;
                    case -3: // if Response is User do not have any apps
                        Toast.makeText(activity, R.string.no_app_found, Toast.LENGTH_SHORT).show();
                        break;
                    case -4: // if Response is multiple clients found
                        Toast.makeText(activity, R.string.multiple_client_found, Toast.LENGTH_SHORT).show();
                        break;
                    case -5: //network failure
                        Toast.makeText(activity, activity.getString(R.string.network_error_warning), Toast.LENGTH_SHORT).show();
                        // Codes -5, -6 and -7 also log out after the toast, while -1 to -4 only
                        // show a toast and leave the session as it is.
                        activity.getViewModel().logout();
                        break;
                    case -6: //server side error
                        Toast.makeText(activity, activity.getString(R.string.server_side_error_warning), Toast.LENGTH_SHORT).show();
                        activity.getViewModel().logout();
                        break;
                    case -7: //Error time out
                        Toast.makeText(activity, R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
                        activity.getViewModel().logout();
                        break;
                    case -8: //user do not have any client
                        final User resultUser = signInResponse.getUser();
                        // A -8 response without a user throws NullPointerException here, before
                        // any navigation starts.
                        Objects.requireNonNull(resultUser);
                        final User user = new User(resultUser);
                        Intent intent = new Intent(activity, CreateClientActivity.class);
                        // The extra is read under the key "Data", and putExtra with this argument
                        // only compiles if User is Serializable or Parcelable.
                        intent.putExtra("Data", user);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case -9: // if response is Expired
                        Intent subscriptionIntent = new Intent(activity, SubscriptionActivity.class);
                        activity.startActivity(subscriptionIntent);
                        activity.finish();
                        break;
                }
                break;
            }
            default: { // shows the client chooser
                final Boolean isLoading = (Boolean) o;
                // Comparing against Boolean.TRUE makes a null or false value do nothing, so the
                // dialog opens only on true; each true emission shows a new dialog.
                if(Boolean.TRUE.equals(isLoading)) {
                    DialogFragment dialog = new WorkerComponent();
                    // Non-cancelable means back presses and outside touches do not dismiss it.
                    dialog.setCancelable(false);
                    dialog.show(activity.getSupportFragmentManager(), "ClientChooserDialog");
                }
                break;
            }
        }
    }

}
