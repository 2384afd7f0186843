/*
 * Handles taps in the app grid, with the behavior chosen by the kind code given at construction.
 * Kind 0 asks the adapter's listener to open a site link, taking the adapter's site name or, when
 * that is null, a string resource. Any other kind opens the marketplace activity. It passes the
 * current user id, the client id and the client's app and template privilege flags, all read from
 * the session cache at click time.
 */
package app.appgrid;

import android.content.Context;
import android.view.View;

import app.session.AppDataCache;

import com.caltedor.android.R;
import com.caltedor.android.model.Client;
import com.caltedor.android.model.User;
import com.caltedor.android.view.marketplace.AppMarketPlaceActivity;

public final class MarketplaceClickListener implements View.OnClickListener {

    /**
     * 0 selects the site link; every other value selects the marketplace launch.
     */
    public final int kind;
    public final AppGridAdapter owner;

    public MarketplaceClickListener(AppGridAdapter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AppGridListener listener = this.owner.getListener();
                    String link = this.owner.getSiteName();
                    if (link == null) {
                        // Falls back to the default site link.
                        link = this.owner.getContext().getString(R.string.str_site_link);
                    }
                    listener.onSiteOpen(link);
                    return;
                }
            default:
                {
                    Context context = this.owner.getContext();
                    User user = AppDataCache.INSTANCE.getCurrentUser();
                    String userId = user == null ? null : user.getId();
                    Client client = AppDataCache.INSTANCE.getCurrentClient();
                    Long clientId = null;
                    if (client != null) {
                        clientId = client.getId();
                    }
                    // A current client must be cached before this branch runs, because a null
                    // clientId cannot be unboxed into the primitive.
                    long clientIdValue = clientId;
                    // The client is read again for each privilege flag, and a missing client
                    // yields false for both flags.
                    Client appClient = AppDataCache.INSTANCE.getCurrentClient();
                    boolean canCreateApp = appClient == null ? false : appClient.getHasAppCreatePrivilege();
                    Client templateClient = AppDataCache.INSTANCE.getCurrentClient();
                    AppMarketPlaceActivity.Companion.launch(context, userId, clientIdValue, canCreateApp,
                            templateClient == null ? false : templateClient.getHasTemplateCreatePrivilige());
                    return;
                }
        }
    }
}
