/*
 * Sealed base class that stores the integer type its subclasses pass in.
 */
package com.caltedor.android.model

sealed class FabOption(val type: Int) {

}
