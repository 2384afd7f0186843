/*
 * Pairs one client id with one app id.
 */
package com.caltedor.android.model

data class ClientAppMap(val clientId: Long, val appId: String) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var id : Long = 0

}
