package jp.co.welrefen.base.entity

import android.graphics.drawable.Drawable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * RaceMenuItem
 */
@JsonClass(generateAdapter = true)
data class RaceMenuItem(
    @Json(name = "title")
    val title: String?,
    @Json(name = "isNew")
    val isNew: Boolean = false,
    @Json(name = "resource")
    val resource: Drawable?,
    @Json(name = "url")
    val url: String?,
)
