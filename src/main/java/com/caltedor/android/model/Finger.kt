/*
 * Holds an integer pos and a string, compared by value as data.
 */
package com.caltedor.android.model

data class Finger(val pos: Int, val base64String: String)
