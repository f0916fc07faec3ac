/*
 * Carries an optional seq and mark string, read from JSON keys of the same names.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Mark(
    @Json(name = "seq") val seq: String?,
    @Json(name = "mark") val mark: String?
)
