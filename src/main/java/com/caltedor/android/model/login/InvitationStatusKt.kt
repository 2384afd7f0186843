/*
 * Turns an invitation status into display text from string resources; JvmName fixes the
 * Java-facing class name.
 */
@file:JvmName("InvitationStatusKt")

package com.caltedor.android.model.login

import android.content.Context
import com.caltedor.android.R

fun InvitationStatus.getLocalizedString(context: Context): String {
    // No else branch is needed because the sealed class makes this exhaustive; None and NeverSent
    // share the not_sent text.
    return when (this) {
        InvitationStatus.None -> context.getString(R.string.not_sent)
        InvitationStatus.Sent -> context.getString(R.string.sent)
        InvitationStatus.Accepted -> context.getString(R.string.accepted)
        InvitationStatus.NeverSent -> context.getString(R.string.not_sent)
        InvitationStatus.ReSent -> context.getString(R.string.resent)
    }
}
