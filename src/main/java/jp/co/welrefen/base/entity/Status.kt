/*
 * Holds a nullable status string and the JSON "program" array as statusDetails.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Status(
    @Json(name = "status") val status: String?,
    @Json(name = "program") val statusDetails: List<StatusDetails>?,
)
