/*
 * Holds three nullable strings mapped from renamed JSON keys, plus a selection flag and a mutable
 * priority whose JSON keys are their property names, and flattens to and from an Android Parcel.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherJyoItem(
   @Json(name = "jyo")
   val jyo: String?,
   @Json(name = "jyo_cd")
   val jyoCd: String?,
   @Json(name = "race_id")
   val raceId: String?,
   val isSelected: Boolean = false,
   var priority: Int = 0,
) : Parcelable {

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(jyo)
      out.writeString(jyoCd)
      out.writeString(raceId)
      // The flag is written as 1 or 0 and priority as a plain int. createFromParcel reads them
      // back in this same order, so reordering either side shifts every later field.
      out.writeInt(if (isSelected) 1 else 0)
      out.writeInt(priority)
   }

   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<OtherJyoItem> = object : Parcelable.Creator<OtherJyoItem> {
         override fun createFromParcel(parcel: Parcel): OtherJyoItem = OtherJyoItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt()
         )

         override fun newArray(size: Int): Array<OtherJyoItem?> = arrayOfNulls(size)
      }
   }
}
