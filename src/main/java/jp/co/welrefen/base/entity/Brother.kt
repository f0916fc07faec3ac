/*
 * Holds one horse record read from JSON: an id, a name and win details, each kept as a nullable
 * string mapped from a snake_case key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Brother(
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "horse_name") val horseName: String?,
    @Json(name = "win_count") val winCount: String?,
    @Json(name = "win_race_id") val winRaceId: String?,
    @Json(name = "win_race_name") val winRaceName: String?
)
