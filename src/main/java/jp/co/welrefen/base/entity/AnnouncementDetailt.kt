/*
 * Holds a single announcement's title and url, each nullable, as read from JSON.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnnouncementDetailt(
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?
)
