/*
 * Closed set of two directions, so a when over it needs no else branch.
 */
package com.caltedor.android.model

sealed class Orientation {
    object Horizontal : Orientation()
    object Vertical : Orientation()
}
