/*
 * Moshi model of a JSON object with two nullable string fields and an optional nested data object
 * holding label name, color and memo.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceRegisteredResponse(
    @Json(name = "registered") val registered: String?,
    @Json(name = "result") val result: String?,
    @Json(name = "data") val data: Data?
) {
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "label_name") val labelName: String?,
        @Json(name = "label_color") val labelColor: String?,
        @Json(name = "memo") val memo: String?
    )
}
