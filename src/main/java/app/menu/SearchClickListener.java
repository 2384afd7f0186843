/*
 * Forwards a click on the quick-book menu fragment to its main view model: action 0 calls
 * onMenuClick and every other action calls onSearchClick. The fragment reference is checked for
 * null first.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {

    public final int action;

    public final QuickBookMenuFragment owner;

    public SearchClickListener(QuickBookMenuFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                QuickBookMenuFragment fragment = owner;
                int initialTabIndex = QuickBookMenuFragment.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().onMenuClick();
                return;
            }
            default: {
                QuickBookMenuFragment fragment = owner;
                int initialTabIndex = QuickBookMenuFragment.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().onSearchClick();
            }
        }
    }
}
