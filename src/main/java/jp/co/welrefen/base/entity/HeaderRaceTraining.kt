/*
 * Parcelable value object of nine optional strings and one required flag; @Parcelize generates the
 * Parcel writing and reading.
 */
package jp.co.welrefen.base.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderRaceTraining(
    val cymevoDate: String?,
    val jyo: String?,
    val raceNum: String?,
    val raceName: String?,
    val jyoken: String?,
    val gradeCd: String?,
    val result: String?,
    val jyuni: String?,
    val raceId: String?,
    val isCurrentHeader: Boolean
) : Parcelable
