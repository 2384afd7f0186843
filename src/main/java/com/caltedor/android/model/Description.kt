/*
 * A file's editable description text, carried as a FileProperty.
 */
package com.caltedor.android.model

class Description(var description: String): FileProperty()
