/*
 * Helpers that read thumbnail state: null info means nothing has been loaded yet, and only a
 * SuccessResult yields a thumbnail URL.
 */
@file:JvmName("MultimediaFileViewDataKt")

package com.caltedor.android.model

import app.event.SuccessResult

val MultimediaFileViewData.thumbnailUrl: String?
    get() = if (thumbnailInfo is SuccessResult) thumbnailInfo.data.thumbURL else null

fun MultimediaFileViewData.hasThumbnailInfo(): Boolean = this.thumbnailInfo != null

fun MultimediaFileViewData.hasThumbnailUrl(): Boolean {
    // A null or blank thumbURL counts as no URL, so "  " gives false.
    return if (this.hasThumbnailInfo() && this.thumbnailInfo is SuccessResult) this.thumbnailInfo.data?.thumbURL.isNullOrBlank().not()
    else false
}

fun MultimediaFileViewData.needToLoadThumbnailInfo(): Boolean = this.thumbnailInfo == null
