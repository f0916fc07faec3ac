/*
 * Pairs a race number with a race id, both optional strings, read from JSON and made Parcelable by
 * hand.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreviousNextItem(
    @Json(name = "race_num")
    val raceNum: String?,
    @Json(name = "race_id")
    val raceId: String?
): Parcelable {

    /**
     * 0 because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Keep the order raceNum then raceId, because CREATOR reads the parcel by position; a null
     * written here reads back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(raceNum)
        dest.writeString(raceId)
    }

    companion object {
        // Reads raceNum, then raceId, in the order writeToParcel wrote them.
        @JvmField val CREATOR: Parcelable.Creator<PreviousNextItem> = object : Parcelable.Creator<PreviousNextItem> {
            override fun createFromParcel(parcel: Parcel): PreviousNextItem =
                PreviousNextItem(parcel.readString(), parcel.readString())

            // Returns an array of the requested size with every slot null, for the caller to fill.
            override fun newArray(size: Int): Array<PreviousNextItem?> = arrayOfNulls(size)
        }
    }
}
