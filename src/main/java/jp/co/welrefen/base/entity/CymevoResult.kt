package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 開催リスト結果Model
@JsonClass(generateAdapter = true)
data class CymevoResult(
    // グループID
    @Json(name = "group_id")
    val groupId: String?,
    // 次のグループID
    @Json(name = "next_group_id")
    val nextGroupId: String?,
    // 前のグループID
    @Json(name = "previous_group_id")
    val previousGroupId: String?,
    // 最大レース数
    @Json(name = "max_race_count")
    val maxRaceCount: Int?,
    // アクティブ日
    @Json(name = "active_date")
    val activeDate: String?,
    // アクティブな開催
    @Json(name = "active_cymevo")
    val activeCymevo: String?,
    // 開催リストリスト
    @Json(name = "cymevo_list")
    val cymevoList: List<CymevoList>?
)
