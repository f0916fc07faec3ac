/*
 * Holds four nullable strings mapped from renamed JSON keys, plus a selection flag that defaults
 * to false and keeps its property name as its JSON key. It flattens to and from an Android Parcel.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherDateItem(
   @Json(name = "cymevo_date")
   val cymevoDate: String?,
   @Json(name = "youbi")
   val youbi: String?,
   @Json(name = "youbi_cd")
   val youbiCd: String?,
   @Json(name = "race_id")
   val raceId: String?,
   val isSelected: Boolean = false
) : Parcelable {
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      // The write order must match the read order in createFromParcel, which passes the values to
      // the constructor by position.
      out.writeString(cymevoDate)
      out.writeString(youbi)
      out.writeString(youbiCd)
      out.writeString(raceId)
      // The flag is written as 1 or 0 and read back as true for any non-zero value.
      out.writeInt(if (isSelected) 1 else 0)
   }

   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<OtherDateItem> = object : Parcelable.Creator<OtherDateItem> {
         override fun createFromParcel(parcel: Parcel): OtherDateItem = OtherDateItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
         )

         override fun newArray(size: Int): Array<OtherDateItem?> = arrayOfNulls(size)
      }
   }
}
