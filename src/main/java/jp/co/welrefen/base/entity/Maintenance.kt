package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// メンテナンスModel
@JsonClass(generateAdapter = true)
data class Maintenance(
    // ステータス
    @Json(name = "status")
    val status: String?,
    // メンテナンスタイトル
    @Json(name = "title")
    val title: String?,
    // メンテナンスメッセージ
    @Json(name = "message")
    val message: String?
)
