/*
 * Holds one news article summary with seven optional string fields, decoded from JSON and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR must keep the same field
 * order, because the parcel stores the strings by position and not by name.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class News(
        @Json(name = "article_id") val articleId: String?,
        @Json(name = "article_type") val articleType: String?,
        @Json(name = "article_type_str") val articleTypeStr: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "open_datetime") val openDatetime: String?,
        @Json(name = "thumbnail_url") val thumbnailUrl: String?,
        @Json(name = "premium") val premium: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * writeString accepts null, so the nullable fields round-trip as null. A new field must be
     * added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(articleId)
        out.writeString(articleType)
        out.writeString(articleTypeStr)
        out.writeString(title)
        out.writeString(openDatetime)
        out.writeString(thumbnailUrl)
        out.writeString(premium)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<News> = object : Parcelable.Creator<News> {
            // Reads the fields in the order writeToParcel writes them
            override fun createFromParcel(parcel: Parcel): News = News(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int): Array<News?> = arrayOfNulls(size)
        }
    }
}
