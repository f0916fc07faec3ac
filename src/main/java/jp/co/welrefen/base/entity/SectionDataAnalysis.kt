/*
 * Pairs a nullable evaluetion string with a nullable list of DataList items from JSON.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDataAnalysis(
    @Json(name = "evaluetion") val evaluetion: String?,
    @Json(name = "list") val list: List<DataList>?,
)
