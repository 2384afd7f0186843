package app.login;

import android.view.View;

import com.caltedor.android.view.login.SubscriptionActivity;

/**
 * an event listener class which will be triggered if user clicked on back/retry/site link in SubscriptionActivity
 *
 */
public final class SubscriptionClickListener implements View.OnClickListener {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final SubscriptionActivity activity;

    public SubscriptionClickListener(SubscriptionActivity activity, int type){
        this.type = type;  // types are 0 for backButton and 1 for retry button, others open the site link;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Types 2 and above all open the site link; case 2 matches the default.
        switch (this.type){
            case 0: // if back button is clicked
                activity.onBackPressed();
                break;
            case 1:  // if retry is clicked
                 // Retry logs out rather than reloading the subscription check.
                 activity.subscriptionViewModel.logout();
                 break;
            case 2:  // opens the site link
                activity.openSiteLink();
                break;
            default:  // opens the site link
                activity.openSiteLink();
                break;

        }
    }

}
