package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 最新のお知らせModel
@JsonClass(generateAdapter = true)
data class LatestInformation(
    // 最新のお知らせのID
    @Json(name = "information_id")
    val informationId: String?,
    // 最新のお知らせのタイトル
    @Json(name = "title")
    val title: String?
)
