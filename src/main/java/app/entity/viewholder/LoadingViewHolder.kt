/*
 * Shows or hides a loading animation and a message for one list row, based on two string flags in
 * a map.
 */
package app.entity.viewholder

import android.view.View
import android.widget.TextView
import app.base.DataViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R
import java.util.HashMap

class LoadingViewHolder(itemView: View, viewType: Int) : DataViewHolder<HashMap<String, String>>(itemView, viewType) {

    private val loadingAnimation: LottieAnimationView
    private val messageView: TextView

    fun bindState(state: HashMap<String, String>) {
        setData(state)
        // A flag counts only if it is exactly the string "true". A missing key or any other value
        // hides that view, so both views can be visible or hidden at the same time.
        if(state["IsLoading"] == "true"){
            loadingAnimation.visibility = View.VISIBLE
        }else{
            loadingAnimation.visibility = View.GONE
        }
        if(state["IsFinished"] == "true"){
            messageView.visibility = View.VISIBLE
        }else{
            messageView.visibility = View.GONE
        }
    }

    init {
        loadingAnimation = itemView.findViewById(R.id.progressBar)
        messageView = itemView.findViewById(R.id.messageText);
    }
}
