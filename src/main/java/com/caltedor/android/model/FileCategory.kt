/*
 * File property holding a mutable category string, one FileProperty variant.
 */
package com.caltedor.android.model

class FileCategory(var category: String): FileProperty()
