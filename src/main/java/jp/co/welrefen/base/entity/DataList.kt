/*
 * Holds four nullable strings, converted to and from JSON under the listed key names by
 * DataListJsonAdapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataList(

    @Json(name = "title") val title: String?,
    @Json(name = "result") val result: String?,
    @Json(name = "win_rate") val winRate: String?,
    @Json(name = "fukusho_rate") val fukushoRate: String?
)
