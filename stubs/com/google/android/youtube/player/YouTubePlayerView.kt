// Stand-in for the YouTube Android Player API's YouTubePlayerView: an empty container view, since
// no YouTube player service is available here; the layouts that hold one still inflate.
package com.google.android.youtube.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class YouTubePlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
