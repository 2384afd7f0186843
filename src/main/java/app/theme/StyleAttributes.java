/*
 * Mutable holder for insets, enabled state, visibility, gravity and start and end drawables, with
 * no behaviour of its own.
 */
package app.theme;

import android.graphics.drawable.Drawable;

public class StyleAttributes {
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public boolean enabled;
    public int visibility;
    public int gravity;
    public Drawable endDrawable;
    public Drawable startDrawable;
}
