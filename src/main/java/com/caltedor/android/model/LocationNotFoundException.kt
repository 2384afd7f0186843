/*
 * Exception with the fixed message "Location not found", subclassing IllegalArgumentException.
 */
package com.caltedor.android.model

class LocationNotFoundException : IllegalArgumentException("Location not found")
