/*
 * Carries one nullable result string, read from the JSON key "result".
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultResponse(
    @Json(name = "result") val result: String?
)
