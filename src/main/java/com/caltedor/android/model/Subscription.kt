/*
 * Gson-mapped subscription details; absent fields keep their defaults, 0 for numbers and null
 * otherwise.
 */
package com.caltedor.android.model

import com.google.gson.annotations.SerializedName

import java.util.Date

class Subscription {
	@SerializedName("AllowedUserCount")
	var allowedUserCount: Int = 0

	@SerializedName("PricePlanId")
	var pricePlanId: String? = null

	@SerializedName("Status")
	var status: Int = 0

	@SerializedName("TrialEnd")
	var trialEnd: Date? = null

	@SerializedName("TrialStart")
	var trialStart: Date? = null

}
