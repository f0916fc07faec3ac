package jp.co.welrefen.base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * jra・nar・abroad 別の RaceLive 一覧
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RaceLiveResult(
    @Json(name = "jra")
    val jra: List<RaceLive>?,
    @Json(name = "nar")
    val nar: List<RaceLive>?,
    @Json(name = "abroad")
    val abroad: List<RaceLive>?,
) : Parcelable
