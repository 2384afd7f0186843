/*
 * Pairs a User with a mutable selected flag that starts false.
 */
package com.caltedor.android.model

data class FilterUserData(val user: User, var selected: Boolean = false)
