/*
 * Holds one entry of a race-result response, read from JSON through Moshi, and carries it between
 * Android components by writing its fields to a Parcel and rebuilding it in CREATOR. The write
 * order in writeToParcel and the read order in createFromParcel must stay identical, because a
 * Parcel is read back by position, not by name.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

/**
 * With this annotation, Moshi finds RaceResultResponseItemJsonAdapter by its class name instead of
 * reflecting over the properties.
 */
@JsonClass(generateAdapter = true)
data class RaceResultResponseItem(
    @Json(name = "seq") val seq: String?,
    @Json(name = "umaban") val umaban: String?,
    @Json(name = "wakuban") val wakuban: String?,
    @Json(name = "horse_id") val horseId: String?,
    @Json(name = "horse_name") val horseName: String?,
    @Json(name = "senseki") val senseki: String?,
    @Json(name = "win") val win: Int?,
    @Json(name = "race_count") val raceCount: Int?,
    @Json(name = "race_results") val raceResults: List<RaceResult>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(seq)
        out.writeString(umaban)
        out.writeString(wakuban)
        out.writeString(horseId)
        out.writeString(horseName)
        out.writeString(senseki)
        // Nullable Ints use a presence flag: win = 3 writes 1 then 3, while null writes only 0, so
        // the reader knows whether a second int follows.
        if (win == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(win)
        }
        if (raceCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(raceCount)
        }
        // A list writes its flag, then its size, then each RaceResult in turn. An empty list
        // writes 1 then 0 and reads back as an empty list, not null.
        if (raceResults == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            val listSize = raceResults.size
            out.writeInt(listSize)
            for (listItem in raceResults) {
                listItem.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RaceResultResponseItem> =
                object : Parcelable.Creator<RaceResultResponseItem> {
                    override fun createFromParcel(parcel: Parcel): RaceResultResponseItem =
                        RaceResultResponseItem(
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            parcel.readString(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            if (parcel.readInt() == 0) null
                            else List(parcel.readInt()) { parcelableCreator<RaceResult>().createFromParcel(parcel) }
                        )

                    override fun newArray(size: Int): Array<RaceResultResponseItem?> = arrayOfNulls(size)
                }
    }
}
