/*
 * Holds one forecast entry. image_url is the only required non-null field, while url, betting
 * ticket, expectation and regional races may be null.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameForecast(
    @Json(name = "image_url") val ImageUrl: String,
    @Json(name = "url") val url: String?,
    @Json(name = "betting_ticket") val betting_ticket: String?,
    @Json(name = "expectation") val expectation: String?,
    @Json(name = "regional_races") val regional_races: String?
)
