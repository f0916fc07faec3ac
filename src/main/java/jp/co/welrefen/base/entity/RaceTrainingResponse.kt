/*
 * Carries one training entry keyed by seq, umaban and horse_id, with a HasOikiriMovie value,
 * current and previous ContentTraining lists and a PreviousRaceTraining, all nullable and bound to
 * JSON keys by @Json.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceTrainingResponse(
    @Json(name = "seq") val seq: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "has_oikiri_movie") val hasOikiriMovie: HasOikiriMovie?,
    @Json(name = "current") val current: List<ContentTraining>?,
    @Json(name = "previous") val previous: List<ContentTraining>?,
    @Json(name = "previous_race") val previousRace: PreviousRaceTraining?
)
