/*
 * Holds the views of a loading row, looking up the Lottie progress animation and the message text
 * once, when the holder is built.
 */
package app.details.ui

import android.view.View
import android.widget.TextView
import app.base.DataViewHolder
import com.airbnb.lottie.LottieAnimationView
import com.caltedor.android.R

class LoadingViewHolder constructor(view: View, viewType:Int):DataViewHolder<ViewState>(view,viewType){
    val progressAnimation: LottieAnimationView = view.findViewById(R.id.progressBar)
    val messageText:TextView = view.findViewById(R.id.messageText)
}
