/*
 * Wraps an optional list of race ID strings taken from the race_list key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyRaces(
    @Json(name = "race_list") val raceIdList: List<String>?
)
