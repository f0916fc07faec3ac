/*
 * Holds one commentator entry from JSON, with evaluation, question and answer text, all as
 * nullable strings.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "commentator") val commentator: String?,
    @Json(name = "evaluation") val evaluation: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "answer") val answer: String?
)
