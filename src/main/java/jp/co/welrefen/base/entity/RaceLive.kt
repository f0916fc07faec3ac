package jp.co.welrefen.base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * RaceLive
 *
 * @property jyo 場所名
 * @property jyoCd 場所コード
 * @property raceId レースID
 * @property raceNum レース番号
 * @property raceName レース名
 * @property flashState FLASH状態
 * @property start 発走時刻
 * @property ipat IPAT状態
 * @property isNar Nar or not
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RaceLive(
    @Json(name = "jyo")
    val jyo: String?,
    @Json(name = "jyo_cd")
    val jyoCd: String?,
    @Json(name = "race_id")
    val raceId: String?,
    @Json(name = "race_num")
    val raceNum: String?,
    @Json(name = "race_name")
    val raceName: String?,
    @Json(name = "flash_state")
    val flashState: String?,
    @Json(name = "start")
    val start: String?,
    @Json(name = "start_datetime")
    val startDatetime: String?,
    @Json(name = "ipat")
    val ipat: String?,
    @Json(name = "isNar")
    var isNar: Boolean = false,
) : Parcelable
