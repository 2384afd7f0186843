// Accessors for the views of layout activity_review_list, in place of the kotlinx.android.synthetic plugin (none for Kotlin 2).
package kotlinx.android.synthetic.main.activity_review_list

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltedor.android.R

val Activity.errorMessageTv: TextView get() = findViewById<TextView>(R.id.errorMessageTv)
val Activity.navBack: View get() = findViewById<View>(R.id.navBack)
val Activity.noReview: View get() = findViewById<View>(R.id.noReview)
val Activity.reviewList: RecyclerView get() = findViewById<RecyclerView>(R.id.reviewList)
