/*
 * Holds the Android part of the configuration: store and cookie strings plus optional require and
 * maintenance sections.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigAndroid(
    @Json(name = "store") val store: String?,
    @Json(name = "cookie") val cookie: String?,
    @Json(name = "require") val require: Require?,
    @Json(name = "maintenance") val maintenance: Maintenance?,
)
