package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 開催リストModel
@JsonClass(generateAdapter = true)
data class CymevoList(
    // 開催日
    @Json(name = "cymevo_date")
    val cymevoDate: String?,
    // 曜日表示
    @Json(name = "youbi")
    val youbi: String?,
    // 曜日コード
    @Json(name = "youbi_cd")
    val youbiCd: String?,
    // 開催リスト
    @Json(name = "cymevo")
    val cymevo: List<Cymevo>?
)
