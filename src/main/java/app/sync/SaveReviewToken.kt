/*
 * Empty subclass of a_2 with its type argument fixed to ParamSaveReview.
 */
package app.sync

import com.caltedor.android.model.marketplace.ParamSaveReview
import jj.a_2

class SaveReviewToken : a_2<ParamSaveReview>()
