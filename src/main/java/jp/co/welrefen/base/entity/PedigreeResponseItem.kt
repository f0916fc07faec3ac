/*
 * Holds one pedigree entry read from JSON. seq, umaban and horse_id may be null, pedigree and
 * analysis are required, and brother and uncle are optional lists of Brother. It is Serializable,
 * so Java serialization can carry it.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PedigreeResponseItem(
    @Json(name = "seq") val seq: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "pedigree") val pedigree: Pedigree,
    @Json(name = "analysis") val analysis: Analysis,
    @Json(name = "brother") val brother: List<Brother>?,
    @Json(name = "uncle") val uncle: List<Brother>?
): Serializable
