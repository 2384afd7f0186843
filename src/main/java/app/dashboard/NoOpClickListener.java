/*
 * A click listener whose handler does nothing, shared through one static instance.
 */
package app.dashboard;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
