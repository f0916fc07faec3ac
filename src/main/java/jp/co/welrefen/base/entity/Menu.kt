/*
 * Holds one menu entry whose four fields are all required; the JSON key url fills image_url.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Menu(
    @Json(name = "id") val id: Long,
    @Json(name = "isCheck") val isCheck: Boolean,
    @Json(name = "title") val title: String,
    @Json(name = "url") val image_url: String
)
