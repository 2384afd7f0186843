/*
 * Sends a quick-book tab click to the fragment's main view model: action 0 calls onMenuClick, and
 * any other action number calls onSearchClick. The fragment reference is checked for null before
 * it is used.
 */
package app.menu;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class QuickBookClickListener implements View.OnClickListener {

    public final int action;

    public final QuickBookMenuTabFragment owner;

    public QuickBookClickListener(QuickBookMenuTabFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                QuickBookMenuTabFragment fragment = owner;
                int defaultIndex = QuickBookMenuTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().onMenuClick();
                return;
            }
            default: {
                QuickBookMenuTabFragment fragment = owner;
                int defaultIndex = QuickBookMenuTabFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().onSearchClick();
            }
        }
    }
}
