package app.workflow

import com.caltedor.android.view.youtube.YoutubeActivity

private val youtubeVideoId =
    Regex("^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([A-Za-z0-9_-]{11})")

/**
 * The YouTube link this URL stands for, with its video id as position; null for any other URL.
 */
fun String.parseYoutubeLink(): YoutubeActivity.YoutubeLink? {
    val videoId = youtubeVideoId.find(trim())?.groupValues?.get(1) ?: return null
    return YoutubeActivity.YoutubeLink(this, videoId)
}

/**
 * The preview image URL of the YouTube video this URL links to; empty for any other URL.
 */
fun String.youtubeThumbnailUrl(): String {
    val link = parseYoutubeLink() ?: return ""
    return "https://img.youtube.com/vi/${link.position}/0.jpg"
}
