/*
 * Holds one row of race result strings, read from JSON through a Moshi-generated adapter keyed by
 * the @Json names and passed between Android components as a Parcelable. writeToParcel and
 * createFromParcel must handle the six fields in the same order, because a Parcel stores values by
 * position, not by name.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RaceItem(
    @Json(name = "ninki") val ninki: String?,
    @Json(name = "horse_name") val horse_name: String?,
    @Json(name = "odds") val odds: String?,
    @Json(name = "jyuni") val jyuni: String?,
    @Json(name = "chakusa") val chakusa: String?,
    @Json(name = "bamei") val bamei: String?,
) : Parcelable {

    /**
     * This order is the read order in createFromParcel; writeString accepts null, so the nullable
     * fields survive the trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ninki)
        out.writeString(horse_name)
        out.writeString(odds)
        out.writeString(jyuni)
        out.writeString(chakusa)
        out.writeString(bamei)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaceItem> {
        override fun createFromParcel(parcel: Parcel): RaceItem {
            return RaceItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<RaceItem?> {
            return arrayOfNulls(size)
        }
    }
}
