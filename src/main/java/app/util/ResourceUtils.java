package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

/**
 * Resource lookups that work on every API level: colours with a theme, fonts by resource id.
 */
public final class ResourceUtils {
    /** A TypedValue per thread for resource lookups. */
    public static final ThreadLocal<TypedValue> typedValue = new ThreadLocal<>();

    private ResourceUtils() {
    }

    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getColor(resources, id, theme);
    }

    public static Typeface getFont(Context context, int id) {
        return ResourcesCompat.getFont(context, id);
    }
}
