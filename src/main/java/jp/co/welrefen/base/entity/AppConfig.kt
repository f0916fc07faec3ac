/*
 * Holds the app configuration read from JSON: optional Android settings, a required appli section
 * and an optional global navigation list.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfig(
    @Json(name = "android") val android: AppConfigAndroid?,
    @Json(name = "appli") val appli: Appli,
    @Json(name = "global_navigation") val globalNavigationResponse: List<GlobalNavigationResponse>?,
)
