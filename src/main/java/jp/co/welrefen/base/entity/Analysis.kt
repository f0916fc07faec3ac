/*
 * Carries one analysis record from JSON, keeping comment, author, evaluation, distance, speed,
 * power and course as strings.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so absent keys give null, not an error.
 */
@JsonClass(generateAdapter = true)
data class Analysis(
    // コメント
    @Json(name = "comment")
    val comment: String?,
    // 評価ユーザー
    @Json(name = "author")
    val author: String?,

    // 評価
    @Json(name = "evaluation")
    val evaluation: String?,

    // 距離
    @Json(name = "distance")
    val distance: String?,

    // 速度
    @Json(name = "speed")
    val speed: String?,

    // パワー
    @Json(name = "power")
    val power: String?,

    // コース
    @Json(name = "course")
    val course: String?



)
