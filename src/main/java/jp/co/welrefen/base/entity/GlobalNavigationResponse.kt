/*
 * Describes one global navigation entry. Its flags new, native, show_ads and cache arrive as
 * strings rather than booleans, and deep_link is a nullable list of nullable strings.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GlobalNavigationResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "new") val isNew: String?,
    @Json(name = "native") val isNative: String?,
    @Json(name = "show_ads") val showAds: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "cache") val cache: String?,
    @Json(name = "deep_link")val deepLink: List<String?>?
)
