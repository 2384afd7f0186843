package app.workflow

/** The preview image URL of the YouTube video this URL links to; null for any other URL. */
fun String.youtubeThumbnailUrl(): String? = AppUtils.youtubeThumbnailUrl(this)
