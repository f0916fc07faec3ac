/*
 * Holds one entry's fields as decoded from JSON by Moshi and passed between Android components as
 * a Parcelable. Every JSON-mapped field is a nullable String that defaults to null, so a missing
 * key gives null instead of a failed decode. Numeric-looking values such as weight or odds stay as
 * text for callers to parse. The last four properties hold checked, edit-mode, favourite and mark
 * state alongside the decoded data, and mark falls back to MarkValue.MARK_0.value.
 */
package jp.co.welrefen.base.entity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.enums.MarkValue
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the mutable isChecked and isEditMode flags
 * travel with the object. Because these flags are part of the data class, changing them also
 * changes equals and hashCode.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class GalnoVelArguments(
    @Json(name = "seq") val seq: String? = null,
    @Json(name = "umaban") val umaban: String? = null,
    @Json(name = "wakuban") val wakuban: String? = null,
    @Json(name = "horse_id") val horseId: String? = null,
    @Json(name = "horse_name") val horseName: String? = null,
    @Json(name = "sex") val sex: String? = null,
    @Json(name = "age") val age: String? = null,
    @Json(name = "tozai") val tozai: String? = null,
    @Json(name = "sire_id") val sireId: String? = null,
    @Json(name = "sire_name") val sireName: String? = null,
    @Json(name = "mare_id") val mareId: String? = null,
    @Json(name = "mare_name") val mareName: String? = null,
    @Json(name = "bms_id") val bmsId: String? = null,
    @Json(name = "bms_name") val bmsName: String? = null,

    @Json(name = "jockey_cd") val jockeyCd: String?  = null,
    @Json(name = "jockey_name") val jockeyName: String? = null,
    @Json(name = "futan") val futan: String? = null,

    @Json(name = "trainer_cd") val trainerCd: String? = null,
    @Json(name = "trainer_name") val trainerName: String? = null,
    @Json(name = "owner_cd") val ownerCd: String? = null,
    @Json(name = "owner_name") val ownerName: String? = null,
    @Json(name = "breeder_cd") val breederCd: String? = null,
    @Json(name = "breeder_name") val breederName: String? = null,
    @Json(name = "trainer_syozoku") val trainerSyozoku: String? = null,

    @Json(name = "weight") val weight: String? = null,
    @Json(name = "weight_fugo") val weightFugo: String? = null,
    @Json(name = "weight_sa") val weightSa: String? = null,

    @Json(name = "ijyo_cd") val ijyoCd: String? = null,
    @Json(name = "ninki") val ninki: String? = null,
    @Json(name = "odds") val odds: String? = null,
    @Json(name = "yoso_ninki") val yosoNinki: String? = null,
    @Json(name = "yoso_odds") val yosoOdds: String? = null,
    var isChecked: Boolean = false,
    var isEditMode: Boolean = false,
    val isFavourite: Boolean = false,
    val mark: String = MarkValue.MARK_0.value
) : Parcelable
