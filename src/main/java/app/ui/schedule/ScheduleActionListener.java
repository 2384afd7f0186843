/*
 * Handles clicks on the schedule list fragment's views, with mSource choosing the action: toggling
 * the add options panel, closing it, or clearing the search field and refiltering. Each branch
 * looks its views up afresh from the fragment's root view, so the fragment's view must exist when
 * a click arrives.
 */
package app.ui.schedule;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.caltedor.android.R;
import com.caltedor.android.view.schedules.fragmnet.ScheduleListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScheduleActionListener implements View.OnClickListener {
    public final int mSource;
    public final ScheduleListFragment mSchedulesFragment;

    public ScheduleActionListener(@NonNull ScheduleListFragment mSchedulesFragment, int mSource) {
        this.mSource = mSource;
        this.mSchedulesFragment = mSchedulesFragment;
    }

    @Override
    public void onClick(View view) {
        // mSource selects which view of the fragment this listener was attached to
        switch (mSource) {
            case 0 -> {
                // A visible panel means this click closes it; otherwise the panel is opened.
                if (mSchedulesFragment.getView().<FrameLayout>findViewById(R.id.addContainer).getVisibility() == View.VISIBLE) {
                    mSchedulesFragment.hideAddOptions();
                } else {
                    // On opening, the add button swaps to the cancel icon, resolved with the
                    // activity's theme.
                    mSchedulesFragment.getView().<FloatingActionButton>findViewById(R.id.add).setImageDrawable(mSchedulesFragment.getResources().getDrawable(R.drawable.ic_cancel, mSchedulesFragment.requireActivity().getTheme()));
                    mSchedulesFragment.getView().<FrameLayout>findViewById(R.id.addContainer).setVisibility(View.VISIBLE);
                    // Fades the panel in from half opacity to full.
                    mSchedulesFragment.getView().findViewById(R.id.addContainer).startAnimation(new AlphaAnimation(0.5f, 1.0f));
                    // The option list is redrawn so it shows its current items once the panel
                    // appears.
                    RecyclerView.Adapter adapter = mSchedulesFragment.getView().<RecyclerView>findViewById(R.id.addList).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            case 1 -> {
                mSchedulesFragment.hideAddOptions();
            }
            // Catches every source other than 0, 1 and 2; its place before case 2 has no effect,
            // since arrow cases never fall through.
            default -> {
                mSchedulesFragment.getView().<AppCompatEditText>findViewById(R.id.searchEdt).clearFocus();
                mSchedulesFragment.getView().<AppCompatEditText>findViewById(R.id.searchEdt).setText((CharSequence) "");
                mSchedulesFragment.filterSchedules(null);
            }
            case 2 -> {
                mSchedulesFragment.getView().<AppCompatEditText>findViewById(R.id.searchEdt).clearFocus();
                // Text is reset only when present, but the filter is reset either way.
                if (mSchedulesFragment.getView().<AppCompatEditText>findViewById(R.id.searchEdt).length() > 0) {
                    mSchedulesFragment.getView().<AppCompatEditText>findViewById(R.id.searchEdt).setText((CharSequence) "");
                }
                mSchedulesFragment.filterSchedules(null);
            }
        }
    }

}
