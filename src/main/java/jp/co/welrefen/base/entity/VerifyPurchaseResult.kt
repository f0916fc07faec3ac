/*
 * Holds two optional JSON strings, result and next_url; the Kotlin property keeps the snake_case
 * name next_url.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPurchaseResult(
    @Json(name = "result")
    val result: String?,
    @Json(name = "next_url")
    val next_url: String?
)
