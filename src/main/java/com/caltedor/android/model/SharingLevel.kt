/*
 * File property holding the sharing level as a mutable Int.
 */
package com.caltedor.android.model

class SharingLevel(var sharingLevel: Int): FileProperty()
