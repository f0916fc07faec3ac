/*
 * Holds nullable version, title and message strings, each mapped to the JSON key of the same name
 * for Moshi.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Require(
    @Json(name = "version") val version: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "message") val message: String?,
)
