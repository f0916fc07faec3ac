/*
 * Holds one record decoded from JSON, made of eighteen nullable strings and two nullable lists of
 * Race and Info, and passes it between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel are a matched pair: the constructor must read fields in exactly the order
 * writeToParcel writes them. Any field that is added, removed or reordered has to change in both
 * places.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at compile time, and every property is nullable, so an absent or
 * null JSON key leaves that property null.
 */
@JsonClass(generateAdapter = true)
data class Cymevo(
    @Json(name = "cymevo_id")
    val cymevoId: String?,
    @Json(name = "cymevo_date")
    val cymevoDate: String?,
    @Json(name = "cymevo_view")
    val cymevoView: String?,
    @Json(name = "kaiji")
    val kaiji: String?,
    @Json(name = "nichiji")
    val nichiji: String?,
    @Json(name = "jyo")
    val jyo: String?,
    @Json(name = "jyo_cd")
    val jyoCd: String?,
    @Json(name = "youbi")
    val youbi: String?,
    @Json(name = "youbi_cd")
    val youbiCd: String?,
    @Json(name = "tenko")
    val tenko: String?,
    @Json(name = "tenko_cd")
    val tenkoCd: String?,
    @Json(name = "shiba_baba")
    val shibaBaba: String?,
    @Json(name = "shiba_course")
    val shibaCourse: String?,
    @Json(name = "shiba_baba_cd")
    val shibaBabaCd: String?,
    @Json(name = "dirt_baba")
    val dirtBaba: String?,
    @Json(name = "dirt_baba_cd")
    val dirtBabaCd: String?,
    @Json(name = "tozai")
    val tozai: String?,
    @Json(name = "update_datetime")
    val updateDatetime: String?,
    @Json(name = "race")
    val race: List<Race>?,
    @Json(name = "info")
    val info: List<Info>?,
): Parcelable {
    /**
     * Reads the eighteen strings in declaration order to match writeToParcel; if one read shifts,
     * every later value lands in the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A 0 flag marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Race.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Info.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Nothing such as a file descriptor is written, so the contents bitmask is zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cymevoId)
        out.writeString(cymevoDate)
        out.writeString(cymevoView)
        out.writeString(kaiji)
        out.writeString(nichiji)
        out.writeString(jyo)
        out.writeString(jyoCd)
        out.writeString(youbi)
        out.writeString(youbiCd)
        out.writeString(tenko)
        out.writeString(tenkoCd)
        out.writeString(shibaBaba)
        out.writeString(shibaCourse)
        out.writeString(shibaBabaCd)
        out.writeString(dirtBaba)
        out.writeString(dirtBabaCd)
        out.writeString(tozai)
        out.writeString(updateDatetime)
        // An empty list writes 1 then 0 and reads back as an empty list, not null, while a list of
        // two items writes 1, 2, then both items in order.
        race.apply {
            when (this) {
                null -> {
                    out.writeInt(0)
                }
                else -> {
                    out.writeInt(1)
                    out.writeInt(this.size)
                    this.forEach {
                        // Each item is written with the same flags and read back through the
                        // element's CREATOR, so the element's own write and read must agree.
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
        // Must come after race, because the constructor reads the race list first.
        info.apply {
            when (this) {
                null -> {
                    out.writeInt(0)
                }
                else -> {
                    out.writeInt(1)
                    out.writeInt(this.size)
                    this.forEach {
                        it.writeToParcel(out, flags)
                    }
                }
            }
        }
    }

    /**
     * The Parcelable creator that rebuilds a Cymevo through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Cymevo> {
        override fun createFromParcel(parcel: Parcel): Cymevo {
            return Cymevo(parcel)
        }

        override fun newArray(size: Int): Array<Cymevo?> {
            return arrayOfNulls(size)
        }
    }
}
