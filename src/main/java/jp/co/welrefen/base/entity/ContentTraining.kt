/*
 * Carries one training record decoded from JSON: a date, course data, five numbered time, lap and
 * rate values, hyoka_comment and hyoka_value, and three heisou entries.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is a nullable String, so numeric-looking keys such as time1 or rate3 stay text
 * and are never parsed. A key missing from the input yields null. The generated adapter maps each
 * snake_case key through its Json name.
 */
@JsonClass(generateAdapter = true)
data class ContentTraining(
    @Json(name = "training_date") val trainingDate: String?,
    @Json(name = "youbi") val youbi: String?,
    @Json(name = "course") val course: String?,
    @Json(name = "baba") val baba: String?,
    @Json(name = "noriyaku") val noriyaku: String?,
    @Json(name = "ashiiro") val ashiiro: String?,
    @Json(name = "time1") val time1: String?,
    @Json(name = "time2") val time2: String?,
    @Json(name = "time3") val time3: String?,
    @Json(name = "time4") val time4: String?,
    @Json(name = "time5") val time5: String?,
    @Json(name = "lap1") val lap1: String?,
    @Json(name = "lap2") val lap2: String?,
    @Json(name = "lap3") val lap3: String?,
    @Json(name = "lap4") val lap4: String?,
    @Json(name = "lap5") val lap5: String?,
    @Json(name = "rate1") val rate1: String?,
    @Json(name = "rate2") val rate2: String?,
    @Json(name = "rate3") val rate3: String?,
    @Json(name = "rate4") val rate4: String?,
    @Json(name = "rate5") val rate5: String?,
    @Json(name = "ichi") val ichi: String?,
    @Json(name = "hyoka_comment") val hyokaComment: String?,
    @Json(name = "hyoka_value") val hyokaValue: String?,
    @Json(name = "heisou1") val heisou1: String?,
    @Json(name = "heisou2") val heisou2: String?,
    @Json(name = "heisou3") val heisou3: String?
)
