package com.caltedor.android.view.youtube

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.caltedor.android.R

/**
 * Plays a YouTube video. The YouTube player API is not available in this build, so the video is
 * handed to the YouTube app or the browser, and this screen closes.
 */
class YoutubeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = intent.getStringExtra(EXTRA_VIDEO) ?: ""
        val uri = if (video.startsWith("http")) Uri.parse(video) else {
            val seconds = intent.getIntExtra(EXTRA_SECONDS, 0)
            Uri.parse("https://www.youtube.com/watch?v=$video" + if (seconds > 0) "&t=${seconds}s" else "")
        }
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    companion object {
        private const val EXTRA_VIDEO = "Video"
        private const val EXTRA_SECONDS = "Seconds"

        /** Plays the video [videoId] from [seconds] in. */
        fun start(context: Context, videoId: String, seconds: Int?) {
            context.startActivity(Intent(context, YoutubeActivity::class.java)
                .putExtra(EXTRA_VIDEO, videoId)
                .putExtra(EXTRA_SECONDS, seconds ?: 0))
        }

        /** Plays the video at [url]; [videoId] is the id parsed from it, if any. */
        fun start(context: Context, url: String, videoId: String?) {
            context.startActivity(Intent(context, YoutubeActivity::class.java)
                .putExtra(EXTRA_VIDEO, videoId?.takeIf { it.isNotEmpty() } ?: url))
        }
    }
}
