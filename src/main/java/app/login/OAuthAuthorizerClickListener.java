package app.login;

import android.content.Intent;
import android.view.View;

import com.caltedor.android.R;
import com.caltedor.android.custom.CustomWebView;
import com.caltedor.android.view.login.OAuthAuthorizerActivity;
import com.caltedor.android.view.urlSettings.UrlSettingsActivity;

/**
 * an event listener class which will be triggered if user clicked on back - retry - pick url in OAuthAuthorizerActivity
 *
 */
public final class OAuthAuthorizerClickListener implements View.OnClickListener {

    /**
     * type defines which type will be executed
     */
    public final int type;

    /**
     * activity object to perform actual operation of its position
     */
    public final OAuthAuthorizerActivity activity;

    //Constructor
    public OAuthAuthorizerClickListener(OAuthAuthorizerActivity activity, int type){
        this.type = type;  // types are 0 for backButton, 1 for reload webView button and any other for url settings
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
            // Type 0 goes back, 1 reloads, and every other value opens URL settings.
            switch (this.type) {
                case 0: //Close Oauth window with a back Button
                    activity.onBackPressed();
                    break;
                case 1: //Reload the webView
                    ((CustomWebView) activity.findViewById(R.id.webView)).reload();
                    break;
                default: //Open Url Settings and User can pick webUrl there
                    Intent intent = new Intent(activity, UrlSettingsActivity.class);
                    // 2342 is the request code the activity has to match when the result comes
                    // back.
                    activity.startActivityForResult(intent, 2342);
                    break;
            }
    }
}
