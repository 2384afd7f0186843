/*
 * Shows a given PopupMenu whenever the view it is attached to is clicked; every branch, including
 * the default, makes the same show call.
 */
package app.fielddesc.dialog;

import android.view.View;
import android.widget.PopupMenu;

/**
 * A listener to show a popup menu on view click.
 * It replaces anonymous [View.OnClickListener] implementations.
 */
public final class PopupMenuShowListener implements View.OnClickListener {
    /**
     * Kind records which view the listener was built for, but it does not change what a click
     * does.
     */
    public final int kind;
    public final PopupMenu popupMenu;

    public PopupMenuShowListener(PopupMenu popupMenu, int kind) {
        this.kind = kind;
        this.popupMenu = popupMenu;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                popupMenu.show();
                return;
            }
            case 1: {
                popupMenu.show();
                return;
            }
            default: {
                popupMenu.show();
                return;
            }
        }
    }
}
