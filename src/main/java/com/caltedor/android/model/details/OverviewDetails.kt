/*
 * Wraps the list of OverviewFields that makes up the details.
 */
package com.caltedor.android.model.details

data class OverviewDetails(val fields: List<OverviewFields>)
