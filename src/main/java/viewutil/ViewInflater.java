/*
 * Inflates layoutRes with the LayoutInflater of v's context, passing viewGroup and attachToRoot
 * through unchanged.
 */
package viewutil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate(ViewGroup v, int layoutRes, ViewGroup viewGroup, boolean attachToRoot) {
        return LayoutInflater.from(v.getContext()).inflate(layoutRes, viewGroup, attachToRoot);
    }
}
