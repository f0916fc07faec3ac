/*
 * Holds one entry's seq, umaban and horse_id strings plus nested Comment, Diagnosis and Previous
 * objects, all nullable; the key horse_id fills horseId.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StableReportItem(
    @Json(name = "seq") val seq: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "comment") val comment: Comment?,
    @Json(name = "diagnosis") val diagnosis: Diagnosis?,
    @Json(name = "previous") val previous: Previous?
)
