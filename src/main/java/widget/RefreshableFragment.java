package widget;

import androidx.fragment.app.Fragment;

/** A screen with a reload button (ClickDispatcher, kind 28) that calls refresh. */
public abstract class RefreshableFragment extends Fragment {
    public abstract void refresh();
}
