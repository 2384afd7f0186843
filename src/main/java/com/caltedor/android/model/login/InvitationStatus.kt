/*
 * Maps integer invitation codes to a closed set of singleton objects, so callers can branch
 * exhaustively with when; get converts a raw code to its object.
 */
package com.caltedor.android.model.login

import com.caltedor.android.model.EnumCollection
import java.util.ArrayList

sealed class InvitationStatus(@EnumCollection.EnumUserInvitationStatus val value: Int) {

    object None : InvitationStatus(0)

    object Sent : InvitationStatus(1)

    object Accepted : InvitationStatus(2)

    object NeverSent : InvitationStatus(3)

    object ReSent : InvitationStatus(4)

    companion object {
        /**
         * Matches the code against each object's value, e.g. 4 returns ReSent; any code outside 0
         * to 4 throws IllegalArgumentException instead of defaulting.
         */
        fun get(@EnumCollection.EnumUserInvitationStatus value: Int): InvitationStatus {
            return when (value) {
                (None.value) -> (None)
                (Sent.value) -> (Sent)
                (Accepted.value) -> (Accepted)
                (NeverSent.value) -> (NeverSent)
                (ReSent.value) -> (ReSent)
                else -> throw IllegalArgumentException("unknown invitation status found : $value")
            }
        }

        /**
         * Holds only None, Sent and Accepted; NeverSent and ReSent are not included.
         */
        val list: ArrayList<InvitationStatus> = arrayListOf(None, Sent, Accepted)
    }

}
