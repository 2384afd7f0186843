package com.caltedor.android.model

/**
 * The data a field offers (for example its list of users) has not finished loading yet.
 */
class DataNoLoadedException(message: String) : Exception(message)
