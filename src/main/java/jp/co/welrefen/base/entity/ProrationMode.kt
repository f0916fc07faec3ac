/*
 * Wraps a single nullable proration_mode string that Moshi decodes from JSON.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProrationMode(
    @Json(name = "proration_mode")
    val prorationMode: String?
)
