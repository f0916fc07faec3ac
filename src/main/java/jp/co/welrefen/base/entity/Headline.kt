/*
 * Pairs an optional count with a required, non-null list of HeadlineDetail items.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Headline(@Json(name = "count") val count: Int?,
                    @Json(name = "headline") val headlineDetail: List<HeadlineDetail>)
