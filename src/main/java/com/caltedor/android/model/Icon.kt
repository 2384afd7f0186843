/*
 * An icon given either as a resource ID or as a loaded Drawable.
 */
package com.caltedor.android.model

import android.graphics.drawable.Drawable

sealed class Icon {
    class ResIcon(val resID: Int) : Icon()
    class DrawableIcon(val drawable: Drawable) : Icon()
}
