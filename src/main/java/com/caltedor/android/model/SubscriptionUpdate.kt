/*
 * Pairs an id with an optional, replaceable subscription.
 */
package com.caltedor.android.model

data class SubscriptionUpdate(val id: Long, var subscription: Subscription? = null)
