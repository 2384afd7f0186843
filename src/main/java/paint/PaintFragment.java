package paint;

import androidx.fragment.app.Fragment;

/** Paint screen; a chosen colour is stored in color, then applied by updateColor. */
public abstract class PaintFragment extends Fragment {
    public int color;

    public abstract void updateColor();
}
