package tint;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * The helper class for tint
 */
public final class TintHelper {

  /**
   * Create PorterDuffColorFilter based on the mode, tint color and view's drawable current state.
   * Return null when no tint color or no tint mode is specified.
   */
  public static PorterDuffColorFilter createTintFilter(Drawable image, ColorStateList tint, PorterDuff.Mode tintMode) {
    // Both a tint list and a mode are required; with either missing no filter is built, so callers
    // must handle null.
    if (tint == null || tintMode == null) {
      return null;
    }
    // The color follows the drawable's current state, so the filter must be rebuilt when that
    // state changes; 0 is the fallback when no state matches.
    int color = tint.getColorForState(image.getState(), 0);
    return new PorterDuffColorFilter(color, tintMode);
  }
}
