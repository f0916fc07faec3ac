/*
 * Holds one diagnosis entry: author name and title, photo URL, caption and comment, each nullable
 * and mapped from a snake_case key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Diagnosis(
    @Json(name = "author_name") val authorName: String?,
    @Json(name = "author_title") val authorTitle: String?,
    @Json(name = "photo_url") val photoUrl: String?,
    @Json(name = "caption") val caption: String?,
    @Json(name = "comment") val comment: String?
)
