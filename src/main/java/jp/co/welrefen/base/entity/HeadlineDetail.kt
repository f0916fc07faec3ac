/*
 * Four optional strings mapped from JSON keys title, caption, url and image_url; the last is
 * renamed imageUrl.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadlineDetail(@Json(name = "title") val title: String?,
                          @Json(name = "caption") val caption: String?,
                          @Json(name = "url") val url: String?,
                          @Json(name = "image_url") val imageUrl: String?)
