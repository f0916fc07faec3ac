/*
 * Holds an announcement count and a list of title-and-url entries, both nullable, read from JSON.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Announcement(
    @Json(name = "count")
    val count: Int?,
    @Json(name = "announcement")
    val announcementDetailt: List<AnnouncementDetailt>?
)
