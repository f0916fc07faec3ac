package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so absent keys read as null. The JSON key "pedigree" fills
 * pedigreeData, and "is_first" fills isFirst. Six sections share the type
 * SectionDataAnalysis.
 */
@JsonClass(generateAdapter = true)
data class DataRaceItem(

    @Json(name = "seq") val seq: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "is_first") val isFirst: String?,
    @Json(name = "total_evaluation") val totalEvaluation: String?,
    @Json(name = "last3f_average_title") val last3fAverageTitle: String?,
    @Json(name = "last3f_average_value") val last3fAverageValue: String?,
    @Json(name = "last3f_track_best_title") val last3fTrackBestTitle: String?,
    @Json(name = "last3f_track_best_value") val last3fTrackBestValue: String?,
    @Json(name = "last3f_kyori_best_title") val last3fKyoriBestTitle: String?,
    @Json(name = "last3f_kyori_best_value") val last3fKyoriBestValue: String?,
    @Json(name = "recent_kyakushitsu") val recentKyakushitsu: String?,
    @Json(name = "rentai_weight") val rentaiWeight: String?,
    @Json(name = "late_rate") val lateRate: String?,
    @Json(name = "course") val course: SectionDataAnalysis?,
    @Json(name = "kyori") val kyori: SectionDataAnalysis?,
    @Json(name = "pedigree") val pedigreeData: SectionDataAnalysis?,
    @Json(name = "rotation") val rotation: SectionDataAnalysis?,
    @Json(name = "waku") val waku: SectionDataAnalysis?,
    @Json(name = "other") val other: SectionDataAnalysis?
)
