/*
 * Race holds one race record that Moshi decodes from JSON, with each property bound to the key
 * named in its @Json annotation, and makes that record Parcelable so Android can pass it between
 * components. writeToParcel writes every property in constructor order, and
 * CREATOR.createFromParcel reads them back by position in the same order, so the two must always
 * change together. Strings are written directly, nullable nested lists and objects are preceded by
 * an int presence flag, and the two Boolean flags are written as 0 or 1, so the local isBookmark
 * and isMyRace state survives a round trip.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because generateAdapter is true, Moshi's code generator builds the adapter for this class. The
 * only defaults are on isBookmark and isMyRace, which become false when their values are absent.
 * Both are var so the app can change them after decoding, while every other property stays
 * read-only.
 */
@JsonClass(generateAdapter = true)
data class Race(
    @Json(name = "race_id") val raceId: String?,
    @Json(name = "race_name") val raceName: String?,
    @Json(name = "race_name_short") val raceNameShort: String?,
    @Json(name = "grade") val grade: String?,
    @Json(name = "grade_cd") val gradeCd: String?,
    @Json(name = "cymevo_date") val cymevoDate: String?,
    @Json(name = "previous_group_id") val previousGroupId: String?,
    @Json(name = "group_id") val groupId: String?,
    @Json(name = "interval") val interval: String?,
    @Json(name = "race_date") val raceDate: String?,
    @Json(name = "race_date_view") val raceDateView: String?,
    @Json(name = "youbi") val youbi: String?,
    @Json(name = "youbi_cd") val youbiCd: String?,
    @Json(name = "jyo") val jyo: String?,
    @Json(name = "jyo_cd") val jyoCd: String?,
    @Json(name = "race_num") val raceNum: String?,
    @Json(name = "course") val course: String?,
    @Json(name = "kyori") val kyori: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "copy") val copy: String?,
    @Json(name = "special_id") val specialId: String?,
    @Json(name = "menu3_link") val menu3Link: String?,
    @Json(name = "image_url") val imageUrl: String?,
    @Json(name = "syusai") val syusai: String?,
    @Json(name = "menu3_title") val menu3Title: String?,
    @Json(name = "odds_title") val oddsTitle: String?,
    @Json(name = "odds_data") val oddsData: List<RaceItem>?,
    @Json(name = "other_date") val otherDate: List<OtherDateItem>?,
    @Json(name = "other_jyo") val otherJyo: List<OtherJyoItem>?,
    @Json(name = "result") val result: List<RaceItem>?,
    @Json(name = "shiba_baba") val shibaBaba: String?,
    @Json(name = "dirt_baba") val dirtBaba: String?,
    @Json(name = "previous_race") val previousRace: PreviousNextItem?,
    @Json(name = "next_race") val nextRace: PreviousNextItem?,
    @Json(name = "start") val start: String?,
    @Json(name = "start_datetime") val startDatetime: String?,
    @Json(name = "jyoken") val jyoken: String?,
    @Json(name = "jyoken_short") val jyokenShort: String?,
    @Json(name = "jyoken_cd") val jyokenCd: String?,
    @Json(name = "syubetu") val syubetu: String?,
    @Json(name = "syubetu_cd") val syubetuCd: String?,
    @Json(name = "kigo") val kigo: String?,
    @Json(name = "kigo_cd") val kigoCd: String?,
    @Json(name = "jyuryo") val jyuryo: String?,
    @Json(name = "jyuryo_cd") val jyuryoCd: String?,
    @Json(name = "tosu") val tosu: String?,
    @Json(name = "track_kubun") val trackKubun: String?,
    @Json(name = "mawari") val mawari: String?,
    @Json(name = "track") val track: String?,
    @Json(name = "shiba_course") val shibaCourse: String?,
    @Json(name = "track_cd") val trackCd: String?,
    @Json(name = "tenko") val tenko: String?,
    @Json(name = "tenko_cd") val tenkoCd: String?,
    @Json(name = "honsho") val honsho: String?,
    @Json(name = "fukasho") val fukasho: String?,
    @Json(name = "laptime") val laptime: String?,
    @Json(name = "haron_s3") val haronS3: String?,
    @Json(name = "haron_s4") val haronS4: String?,
    @Json(name = "haron_l3") val haronL3: String?,
    @Json(name = "haron_l4") val haronL4: String?,
    @Json(name = "jyuni1") val jyuni1: String?,
    @Json(name = "jyuni2") val jyuni2: String?,
    @Json(name = "jyuni3") val jyuni3: String?,
    @Json(name = "jyuni4") val jyuni4: String?,
    @Json(name = "record") val record: List<String>?,
    @Json(name = "tanpyo") val tanpyo: String?,
    @Json(name = "week_id") val weekId: String?,
    @Json(name = "pace") val pace: String?,
    @Json(name = "nkai") val nkai: String?,
    @Json(name = "ismainrace") val ismainrace: String?,
    @Json(name = "race_kaku") val raceKaku: String?,
    @Json(name = "win5") val win5: String?,
    @Json(name = "update_datetime") val updateDatetime: String?,
    @Json(name = "is_bookmark") var isBookmark: Boolean = false,
    @Json(name = "tokubetsu_race") val tokubetsuRace: String?,
    @Json(name = "soutei_release") val souteiRelease: String?,
    @Json(name = "has_movie") val hasMovie: String?,
    @Json(name = "movie_thumbnail") val movieThumbnail: String?,
    @Json(name = "movie_title") val movieTitle: String?,
    @Json(name = "movie_incomming") val movieIncomming: String?,
    var isMyRace: Boolean = false
) : Parcelable {
    // Writes the properties in exactly the order the constructor declares them, because CREATOR
    // has no field names to go by and rebuilds the object purely by position. Adding, removing or
    // reordering a property here without the same change in createFromParcel shifts every later
    // read onto the wrong value. The with block makes out the receiver, and the block's last call
    // returns Unit, which matches the interface.
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(raceId)
        writeString(raceName)
        writeString(raceNameShort)
        writeString(grade)
        writeString(gradeCd)
        writeString(cymevoDate)
        writeString(previousGroupId)
        writeString(groupId)
        writeString(interval)
        writeString(raceDate)
        writeString(raceDateView)
        writeString(youbi)
        writeString(youbiCd)
        writeString(jyo)
        writeString(jyoCd)
        writeString(raceNum)
        writeString(course)
        writeString(kyori)
        writeString(state)
        writeString(copy)
        writeString(specialId)
        writeString(menu3Link)
        writeString(imageUrl)
        writeString(syusai)
        writeString(menu3Title)
        writeString(oddsTitle)
        // Nullable lists use the layout flag, size, then items: null writes only 0, while a list
        // of 2 items writes 1, 2, then both items. An empty list writes 1 and 0 and reads back as
        // an empty list, not null, so the difference between null and empty is kept.
        if (oddsData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(oddsData.size)
            oddsData.forEach {
                // Each item writes itself inline into the same parcel, so the item type's CREATOR
                // must read back exactly what its writeToParcel wrote, or every Race field after
                // this list is misread.
                it.writeToParcel(out, flags)
            }
        }
        if (otherDate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(otherDate.size)
            otherDate.forEach {
                it.writeToParcel(out, flags)
            }
        }
        if (otherJyo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(otherJyo.size)
            otherJyo.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // result uses the same RaceItem type and encoding as oddsData, so both are restored
        // through RaceItem.CREATOR.
        if (result == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(result.size)
            result.forEach {
                it.writeToParcel(out, flags)
            }
        }
        writeString(shibaBaba)
        writeString(dirtBaba)
        // A single nested object needs only the presence flag and no size, because exactly one
        // item follows when the flag is 1.
        if (previousRace == null) {
            writeInt(0)
        } else {
            writeInt(1)
            previousRace.writeToParcel(out, flags)
        }
        if (nextRace == null) {
            writeInt(0)
        } else {
            writeInt(1)
            nextRace.writeToParcel(out, flags)
        }
        writeString(start)
        writeString(startDatetime)
        writeString(jyoken)
        writeString(jyokenShort)
        writeString(jyokenCd)
        writeString(syubetu)
        writeString(syubetuCd)
        writeString(kigo)
        writeString(kigoCd)
        writeString(jyuryo)
        writeString(jyuryoCd)
        writeString(tosu)
        writeString(trackKubun)
        writeString(mawari)
        writeString(track)
        writeString(shibaCourse)
        writeString(trackCd)
        writeString(tenko)
        writeString(tenkoCd)
        writeString(honsho)
        writeString(fukasho)
        writeString(laptime)
        writeString(haronS3)
        writeString(haronS4)
        writeString(haronL3)
        writeString(haronL4)
        writeString(jyuni1)
        writeString(jyuni2)
        writeString(jyuni3)
        writeString(jyuni4)
        // writeStringList copes with a null list on its own, so no presence flag is written here.
        // The read side uses createStringArrayList, which gives null back for a null list and
        // otherwise returns an ArrayList.
        writeStringList(record)
        writeString(tanpyo)
        writeString(weekId)
        writeString(pace)
        writeString(nkai)
        writeString(ismainrace)
        writeString(raceKaku)
        writeString(win5)
        writeString(updateDatetime)
        // Parcel has no plain Boolean writer in this code, so true is written as 1 and false as 0,
        // and the reader treats any nonzero value as true.
        writeInt(if (isBookmark) 1 else 0)
        writeString(tokubetsuRace)
        writeString(souteiRelease)
        writeString(hasMovie)
        writeString(movieThumbnail)
        writeString(movieTitle)
        writeString(movieIncomming)
        // isMyRace is the last constructor parameter, so it is also the last value written and the
        // last one read.
        writeInt(if (isMyRace) 1 else 0)
    }

    // Returns 0 because no property holds a file descriptor or any other special object.
    override fun describeContents(): Int = 0

    companion object {
        // Reads every value back in the order and encoding writeToParcel used.
        @JvmField
        val CREATOR: Parcelable.Creator<Race> = object : Parcelable.Creator<Race> {
            // Passes its arguments by position to the constructor, so each read must line up with
            // the parameter at the same place in the constructor and the matching write in
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): Race = with(parcel) {
                // Kotlin evaluates the arguments from left to right, which is what keeps the reads
                // in write order. For a list argument, the first readInt is the presence flag. If
                // it is nonzero, List(readInt()) reads the size and then calls the item CREATOR
                // that many times. For example, the ints 1 and 3 followed by three items rebuild a
                // list of three, while a flag of 0 yields null and consumes nothing more.
                Race(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else List(readInt()) { RaceItem.CREATOR.createFromParcel(parcel) },
                    if (readInt() == 0) null else List(readInt()) { OtherDateItem.CREATOR.createFromParcel(parcel) },
                    if (readInt() == 0) null else List(readInt()) { OtherJyoItem.CREATOR.createFromParcel(parcel) },
                    if (readInt() == 0) null else List(readInt()) { RaceItem.CREATOR.createFromParcel(parcel) },
                    readString(),
                    readString(),
                    if (readInt() == 0) null else PreviousNextItem.CREATOR.createFromParcel(parcel),
                    if (readInt() == 0) null else PreviousNextItem.CREATOR.createFromParcel(parcel),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    createStringArrayList(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0
                )
            }

            // Used when the framework needs a typed array of Race. Every slot starts as null until
            // it is filled.
            override fun newArray(size: Int): Array<Race?> = arrayOfNulls(size)
        }
    }
}
