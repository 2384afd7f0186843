/*
 * Wraps a CloudFile so it can be used as a FileProperty.
 */
package com.caltedor.android.model

class BasicMeta(val cloudFile: CloudFile) : FileProperty()
