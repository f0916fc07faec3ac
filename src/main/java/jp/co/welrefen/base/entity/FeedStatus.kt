/*
 * Wraps a single nullable string read from the status key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedStatus(
    @Json(name = "status") val status: String?
)
