/*
 * Holds a flat record of race fields decoded from JSON by Moshi, each kept as a nullable String
 * under its snake_case key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time; because every property is nullable, JSON null
 * values decode without error.
 */
@JsonClass(generateAdapter = true)
data class PreviousRaceTraining(
    @Json(name = "race_id")
    val raceId: String?,
    @Json(name = "cymevo_date")
    val cymevoDate: String?,
    @Json(name = "jyo")
    val jyo: String?,
    @Json(name = "jyo_cd")
    val jyoCd: String?,
    @Json(name = "race_num")
    val raceNum: String?,
    @Json(name = "race_name")
    val raceName: String?,
    @Json(name = "jyoken")
    val jyoken: String?,
    @Json(name = "jyoken_cd")
    val jyokenCd: String?,
    @Json(name = "grade_cd")
    val gradeCd: String?,
    @Json(name = "result")
    val result: String?,
    @Json(name = "jyuni")
    val jyuni: String?
)
