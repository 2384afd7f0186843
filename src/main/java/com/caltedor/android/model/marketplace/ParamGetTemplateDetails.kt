package com.caltedor.android.model.marketplace

/** Which template's details to load, and for which user (the user's own review comes with them). */
data class ParamGetTemplateDetails(val templateId: String, val userId: String)
