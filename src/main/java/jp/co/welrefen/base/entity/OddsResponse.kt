/*
 * Describes an odds response as Moshi-mapped properties, with a list of Odds groups that each
 * carry a list of AryOdd rows. Every property at every level is a nullable String or List, so a
 * missing or null JSON value leaves null rather than failing.
 */
package jp.co.welrefen.base.entity

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class OddsResponse(
        @Json(name = "odds_db_type")
        val oddsDbType: String?,
        @Json(name = "odds_list")
        val oddsList: List<Odds>?,
        @Json(name = "odds_type")
        val oddsType: String?,
        @Json(name = "user_key")
        val userKey: String?,
        @Json(name = "cookie_name")
        val userKeyCookieName: String?,
        @Json(name = "view_count")
        val viewCount: String?,
        @Json(name = "official_datetime")
        val officialDatetime: String?) {

    companion object {
        const val ODDS_TYPE_YOSO = "yoso"
        const val ODDS_TYPE_MIDDLE = "middle"
        const val ODDS_TYPE_RESULT = "result"
    }

    @Keep
    @JsonClass(generateAdapter = true)
    data class Odds(
            @Json(name = "ary_odds")
            val aryOdds: List<AryOdd>?,
            @Json(name = "baken_type")
            val bakenType: String?) {

        @Keep
        @JsonClass(generateAdapter = true)
        data class AryOdd(
                @Json(name = "kumi")
                val kumi: List<String>?,
                @Json(name = "odds")
                val odds: String?,
                @Json(name = "oddsmax")
                val oddsMax: String?,
                @Json(name = "ninki")
                val ninki: String?,
                @Json(name = "horse_id")
                val horseId: String?)
    }
}
