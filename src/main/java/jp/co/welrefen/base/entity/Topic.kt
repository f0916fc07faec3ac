/*
 * Holds one topic entry from JSON; every property is a nullable String, so a missing or null key
 * leaves that property null instead of failing parsing.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    @Json(name = "title")
    val title: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String?,
    @Json(name = "open_datetime")
    val openDateTime: String?,
    @Json(name = "new")
    val new: String?,
    @Json(name = "movie")
    val movie: String?,
    @Json(name = "category")
    val category: String?
)
