package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are optional; a missing or null key leaves the field null.
 */
@JsonClass(generateAdapter = true)
data class Previous(
    @Json(name = "cymevo_date") val cymevoDate: String?,
    @Json(name = "race_name") val raceName: String?,
    @Json(name = "result") val result: String?,
    @Json(name = "comment") val comment: String?
)
