/*
 * Holds date plus start and end strings; the JSON keys start and end fill timeStart and timeEnd.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusDetails(
    @Json(name = "date") val date: String?,
    @Json(name = "start") val timeStart: String?,
    @Json(name = "end") val timeEnd: String?,
)
