/*
 * Holds one entry read from a JSON object with the keys horse_id, horse_name and memo, all
 * optional strings.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bookmark(
    @Json(name = "horse_id")
    val horseId: String?,

    @Json(name = "horse_name")
    val horseName: String?,

    @Json(name = "memo")
    val memo: String?
)
