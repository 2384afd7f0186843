/*
 * Routes three kinds of tab-menu click, chosen by the action number. Action 0 opens the menu and 1
 * opens search through the fragment's main view model. Any other value switches the current
 * dashboard's layout type.
 */
package app.menu;

import android.view.View;

import app.dashboard.DashboardFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener2 implements View.OnClickListener {

    public final int action;

    public final TabMenuFragment owner;

    public MenuClickListener2(TabMenuFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
               TabMenuFragment fragment = owner;
               int initialTab = TabMenuFragment.INITIAL_TAB;
               Intrinsics.checkNotNullParameter(fragment, "this$0");
               fragment.getMainViewModel().onMenuClick();
               return;
            }
            case 1: {
                TabMenuFragment fragment = owner;
                int initialTab = TabMenuFragment.INITIAL_TAB;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getMainViewModel().onSearchClick();
                return;
            }
            default: {
             TabMenuFragment fragment = owner;
             int initialTab = TabMenuFragment.INITIAL_TAB;
             Intrinsics.checkNotNullParameter(fragment, "this$0");
             // When no current dashboard is set, the click is ignored rather than failing.
             DashboardFragment dashboard = fragment.getViewModel().getCurrentFragment();
             if (dashboard != null) {
              dashboard.toggleLayoutType();
             }

            return;
            }
        }
    }
}
