package app.login;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.caltedor.android.R;
import com.caltedor.android.model.UserRoutingDetails;
import com.caltedor.android.view.apploader.AppSelectionActivity;
import com.caltedor.android.view.login.CreateClientActivity;
import com.caltedor.android.view.login.SubscriptionActivity;

import app.login.coroutine.LoginViewModel;
import app.util.ResourceUtils;
import app.text.FontSpan;

/**
 * LiveData observable emits responses
 *
 */
public final class CreateClientObserver implements Observer {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final CreateClientActivity activity;

    public CreateClientObserver(CreateClientActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
            // o is cast to a different type per case, so the observer must be registered with the
            // type that matches its LiveData value.
            switch (this.type) {
                case 0: // Shows/Hides loading
                {
                    // Unboxing throws if the LiveData emits null.
                    boolean hasLoading = (boolean) o;   // status of network call
                    ((LinearLayout) activity.findViewById(R.id.loaderLayout)).setVisibility(hasLoading ? View.VISIBLE : View.GONE); // shows loading symbol
                    break;
                }
                // Does the same as case 0 on the same loader layout; both cases cast o to boolean.
                case 1: // Shows/Hides loading
                    boolean status = (boolean) o;
                    ((LinearLayout) activity.findViewById(R.id.loaderLayout)).setVisibility(status? View.VISIBLE : View.GONE);
                    break;
                case 2: { // Showing indicators according to the result from network response
                    LoginViewModel.SignInResponse signInResponse = (LoginViewModel.SignInResponse) o;

                    //Pick each responses and intents from here
                    switch (signInResponse.getResponse()) {
                        // The last login time is saved before navigating, and finishing the
                        // activity keeps it off the back stack.
                        default: // if Response is User logged in
                            activity.getViewModel().saveLastLoginTime();
                            Intent intent = new Intent(activity, AppSelectionActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                            break;
                        case -1: // if Response is no user found
                            Toast.makeText(activity, R.string.no_user_found, Toast.LENGTH_SHORT).show();
                            break;
                        case -2: // if Response is no client found
                            Toast.makeText(activity, R.string.no_client_found, Toast.LENGTH_SHORT).show();
                            break;
                        // Goes to app selection like a login but does not save the last login
                        // time.
                        case -3: // redirect to the appSelection
                            Intent cloudSquareIntent = new Intent(activity, AppSelectionActivity.class);
                            activity.startActivity(cloudSquareIntent);
                            activity.finish();
                            break;
                        case -4: // if Response is multiple clients found
                            Toast.makeText(activity, R.string.multiple_client_found, Toast.LENGTH_SHORT).show();
                            break;
                        case -5: // if Response is network error
                            Toast.makeText(activity, activity.getString(R.string.network_error_warning), Toast.LENGTH_SHORT).show();
                            break;
                        case -6: // if Response is server side error
                            Toast.makeText(activity, activity.getString(R.string.server_side_error_warning), Toast.LENGTH_SHORT).show();
                            break;
                        case -7: // if Response is Error time out
                            Toast.makeText(activity, R.string.please_try_after_some_time, Toast.LENGTH_SHORT).show();
                            break;
                        case -8:  // if Response is No client is found
                            Toast.makeText(activity, R.string.no_client_found, Toast.LENGTH_SHORT).show();
                            break;
                        // An expired result replaces this screen with the subscription screen.
                        case -9: // if response is Expired
                            Intent subscriptionIntent = new Intent(activity, SubscriptionActivity.class);
                            activity.startActivity(subscriptionIntent);
                            activity.finish();
                            break;
                    }
                    break;
                }
                case 3:{ // Showing details on the selected region
                    UserRoutingDetails userLocationRoutingModel = (UserRoutingDetails) o;
                    // A null routing value leaves the current region text unchanged.
                    if(userLocationRoutingModel != null){
                        TextView selectedRegionTextView = activity.findViewById(R.id.selectedRegionTextView);
                        String message = activity.getString(R.string.message_selected_data_center, userLocationRoutingModel.getRegionName());
                        SpannableStringBuilder str = new SpannableStringBuilder();
                        str.append(message);
                        // Get the indices of the region name
                        int dataCenterStart = message.indexOf(userLocationRoutingModel.getRegionName());
                        int dataCenterEnd = dataCenterStart + userLocationRoutingModel.getRegionName().length();
                        // dataCenterStart is -1 when the formatted message does not contain the
                        // name, and then no span is set.
                        if(dataCenterStart >= 0 && dataCenterEnd >= 0){
                            // Set the Style to the region name
                            str.setSpan(new FontSpan(ResourceUtils.getFont(activity, R.font.montserrat_semi_bold), Typeface.BOLD),
                                    dataCenterStart, dataCenterEnd, 0);
                        }
                        selectedRegionTextView.setText(str);
                    }
                    break;
                }
                // Any type above 3 drives the choose button, so o must be a boolean for those
                // types.
                default:{ // shows or hides the choose button
                    final boolean isEnabled = (boolean) o;
                    ((Button) activity.findViewById(R.id.chooseButton)).setVisibility(isEnabled ? View.VISIBLE : View.GONE);
                    break;
                }
            }
    }
}
