package app.addedit;

import android.content.DialogInterface;

/**
 * Dialog button listener for TelsaNiaFragment; both kinds call the same handler, and the
 * dialog and button index are ignored.
 */
public final class FragmentClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final TelsaNiaFragment owner;

    public FragmentClickListener(TelsaNiaFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                TelsaNiaFragment owner = this.owner;
                owner.finishHost();
                return;
            }
            default: {
                TelsaNiaFragment owner = this.owner;
                owner.finishHost();
                return;
            }
        }
    }
}
