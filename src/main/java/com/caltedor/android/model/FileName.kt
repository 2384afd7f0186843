/*
 * File property holding a mutable file name, one FileProperty variant.
 */
package com.caltedor.android.model

class FileName(var name: String): FileProperty()
