/*
 * Describes one menu entry with non-null fields; isSelected is a var so that selection can be
 * changed in place.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemMenu(
    @Json(name = "content")
    val content: String,
    @Json(name = "resource")
    val resource: Int,
    @Json(name = "isNew")
    val isNew: Boolean,
    @Json(name = "isSelected")
    var isSelected: Boolean
)
