/*
 * Flat model of one race result row, decoded from snake_case JSON keys by a Moshi generated
 * adapter and passable between Android components as a Parcelable. Every field is a nullable
 * String, including numbers, odds and times, so this model does no numeric parsing, and any absent
 * key becomes null.
 */
package jp.co.welrefen.base.entity

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RaceResult(
    @Json(name = "race_id") val raceId: String?,
    @Json(name = "cymevo_date") val cymevoDate: String?,
    @Json(name = "jyo") val jyo: String?,
    @Json(name = "jyo_cd") val jyoCd: String?,
    @Json(name = "baba") val baba: String?,
    @Json(name = "baba_cd") val babaCd: String?,
    @Json(name = "race_num") val raceNum: String?,
    @Json(name = "race_name") val raceName: String?,
    @Json(name = "course") val course: String?,
    @Json(name = "kyori") val kyori: String?,
    @Json(name = "jyoken") val jyoken: String?,
    @Json(name = "jyoken_cd") val jyokenCd: String?,
    @Json(name = "grade_cd") val gradeCd: String?,
    @Json(name = "tosu") val tosu: String?,
    @Json(name = "track_kubun") val trackKubun: String?,
    @Json(name = "track") val track: String?,
    @Json(name = "track_cd") val trackCd: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "jockey_cd") val jockeyCd: String?,
    @Json(name = "jockey_name") val jockeyName: String?,
    @Json(name = "futan") val futan: String?,
    @Json(name = "ninki") val ninki: String?,
    @Json(name = "odds") val odds: String?,
    @Json(name = "weight") val weight: String?,
    @Json(name = "weight_diff") val weightDiff: String?,
    @Json(name = "chaku") val chaku: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "time_diff") val timeDiff: String?,
    @Json(name = "start3f") val start3f: String?,
    @Json(name = "last3f") val last3f: String?,
    @Json(name = "last3f_rank") val last3fRank: String?,
    @Json(name = "win_horse_name") val winHorseName: String?,
    @Json(name = "win_horse_id") val winHorseId: String?,
    @Json(name = "race_movie") val raceMovie: String?,
    @Json(name = "syusai") val syusai: String?,
    @Json(name = "ijyo_cd") val ijyoCd: String?,
    @Json(name = "tuuka") val tuuka: String?,
    @Json(name = "disadvantage") val disadvantage: String?
) : Parcelable
