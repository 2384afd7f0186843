/*
 * Holds one video resource that Gson maps from and to JSON, with each property bound to its
 * snake_case key through SerializedName. Gson builds instances through the no-arg constructor and
 * fills the properties by reflection. Other code can build one with the full constructor or with
 * the short name, description, upload and privacy constructor.
 */
package com.caltedor.android.model.vimeo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VimeoVideo {
    @Expose
    @SerializedName("uri")
    var uri: String? = null

    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("link")
    var link: String? = null

    /**
     * This is a primitive that defaults to 0, so a missing key leaves 0 and an absent duration
     * can't be told from a zero one. Width and height behave the same way.
     */
    @Expose
    @SerializedName("duration")
    var duration: Long = 0

    @Expose
    @SerializedName("width")
    var width: Long = 0

    /**
     * Typed Any, so Gson fills it with its generic types: a String, a Double for any number, or a
     * map for an object. License and parentFolder work the same way.
     */
    @Expose
    @SerializedName("language")
    var language: Any? = null

    @Expose
    @SerializedName("height")
    var height: Long = 0

    @Expose
    @SerializedName("created_time")
    var createdTime: String? = null

    @Expose
    @SerializedName("modified_time")
    var modifiedTime: String? = null

    @Expose
    @SerializedName("release_time")
    var releaseTime: String? = null

    @Expose
    @SerializedName("content_rating")
    var contentRating: List<String>? = null

    @Expose
    @SerializedName("license")
    var license: Any? = null

    @Expose
    @SerializedName("privacy")
    var privacy: Privacy? = null

    @Expose
    @SerializedName("tags")
    var tags: List<Any>? = null

    @Expose
    @SerializedName("categories")
    var categories: List<Any>? = null

    @Expose
    @SerializedName("parent_folder")
    var parentFolder: Any? = null

    @Expose
    @SerializedName("last_user_action_event_date")
    var lastUserActionEventDate: String? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    @Expose
    @SerializedName("resource_key")
    var resourceKey: String? = null

    @Expose
    @SerializedName("upload")
    var upload: Upload? = null

    /**
     * Gson uses this constructor when it exists, so the initializers above still apply to any key
     * the JSON lacks.
     */
    constructor() {}


    constructor(
        uri: String?,
        name: String?,
        description: String?,
        type: String?,
        link: String?,
        duration: Long,
        width: Long,
        language: Any?,
        height: Long,
        createdTime: String?,
        modifiedTime: String?,
        releaseTime: String?,
        contentRating: List<String>?,
        license: Any?,
        privacy: Privacy?,
        tags: List<Any>?,
        categories: List<Any>?,
        parentFolder: Any?,
        lastUserActionEventDate: String?,
        status: String?,
        resourceKey: String?,
        upload: Upload?
    ) {
        this.uri = uri
        this.name = name
        this.description = description
        this.type = type
        this.link = link
        this.duration = duration
        this.width = width
        this.language = language
        this.height = height
        this.createdTime = createdTime
        this.modifiedTime = modifiedTime
        this.releaseTime = releaseTime
        this.contentRating = contentRating
        this.license = license
        this.privacy = privacy
        this.tags = tags
        this.categories = categories
        this.parentFolder = parentFolder
        this.lastUserActionEventDate = lastUserActionEventDate
        this.status = status
        this.resourceKey = resourceKey
        this.upload = upload
    }

    /**
     * Sets only four properties and leaves the rest at null or 0. With Gson's default settings the
     * nulls are left out when serialized, while duration, width and height are written as 0.
     */
    constructor(name: String?, description: String?, upload: Upload?, privacy: Privacy? = null) {
        this.name = name
        this.description = description
        this.upload = upload
        this.privacy = privacy
    }
}
