/*
 * Inflates a layout with a view group's context, failing with the given message on null;
 * inflateLayout only reorders arguments.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {
    public static View inflate(ViewGroup v, int layoutId, ViewGroup root, boolean attachToRoot, String message) {
        LayoutInflater inflater = LayoutInflater.from(v.getContext());
        // With attachToRoot true and a non-null root, LayoutInflater returns root rather than the
        // inflated layout.
        View view = inflater.inflate(layoutId, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static View inflateLayout(ViewGroup v, String message, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(v, layoutId, root, attachToRoot, message);
    }
}
