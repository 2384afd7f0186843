/*
 * Forwards a long press on a grid cell to the adapter's listener with the app of that cell's
 * holder, and returns true so the press counts as consumed.
 */
package app.appgrid;

import android.view.View;

import com.caltedor.android.model.App;

public final class MarketplaceLongClickListener implements View.OnLongClickListener {

    public final AppGridAdapter adapter;
    public final AppGridAdapter.AppViewHolder holder;

    public MarketplaceLongClickListener(AppGridAdapter adapter, AppGridAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        AppGridListener listener = this.adapter.getListener();
        // Read at press time, so it reflects whatever app the holder is bound to then.
        App app = this.holder.app;
        listener.onAppLongPress(app);
        return true;
    }
}
