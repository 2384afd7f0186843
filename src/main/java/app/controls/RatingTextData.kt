package app.controls

/** The rating a details row shows, under the name the control data uses. */
typealias RatingTextData = RatingViewTextViewData
