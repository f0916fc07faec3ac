/*
 * Pairs an optional race_id string with an optional list of Horse values.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkList(
    @Json(name = "race_id")
    val raceId: String?,

    @Json(name = "horse")
    val horse: List<Horse>?
)
