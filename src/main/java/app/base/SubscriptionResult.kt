package app.base

import app.event.Result
import com.caltedor.android.model.Subscription

/**
 * A client's subscription as the server returned it, or the error that stopped the lookup.
 */
data class SubscriptionResult(val clientId: Long, val result: Result<Subscription>)
