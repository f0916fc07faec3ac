/*
 * Holds one runner's row of a race card: Moshi's generated adapter fills the 48 nullable string
 * fields from the snake_case JSON keys named in the @Json annotations. The last six properties
 * carry UI state, namely selection, edit mode, favourite, tick option, a drawable id and a mark
 * value. They have no @Json annotation, so they take their Kotlin names as keys and fall back to
 * their defaults when the JSON lacks them. To pass a row between Android components, writeToParcel
 * flattens every property in constructor order, and CREATOR rebuilds the object by passing values
 * read in that same order positionally to the primary constructor.
 */
package jp.co.welrefen.base.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model.enums.MarkValue
import jp.co.welrefen.base.R

/**
 * 出馬表
 *
 * @property seq                出走順序
 * @property umaban             馬番
 * @property wakuban            枠番
 * @property horseId            馬ID
 * @property horseName          馬名
 * @property horseSymbol        馬記号
 * @property sex                性
 * @property age                齢
 * @property keiro              毛色
 * @property tozai              東西
 * @property sireId             父ID
 * @property sireName           父名
 * @property mareId             母ID
 * @property mareName           母名
 * @property bmsId              母父ID
 * @property bmsName            母父名
 * @property kyaku              脚質
 * @property jockeyCd           騎手code
 * @property jockeyName         騎手名
 * @property futan              負担
 * @property minarai            見習
 * @property trainerCd          調教師code
 * @property trainerName        調教師名
 * @property ownerCd            オーナーcode
 * @property ownerName          オーナー名
 * @property breederCd          生産者code
 * @property breederName        生産者名
 * @property blinker            ブリンカーの有無
 * @property harontimel3        調教の上がり
 * @property trainerSyozoku     所属
 * @property weight             馬体重(前)
 * @property weightFugo         符号
 * @property weightSa           増減量
 * @property ijyo               異常
 * @property ijyoCd             異常code
 * @property kakutei            確定着順(漢字表記)
 * @property dochaku            同着
 * @property time               走破タイム
 * @property ninki              人気
 * @property odds               オッズ
 * @property chakusa            着差情報
 * @property corner             コーナー順位
 * @property norikawari         乗り替わり
 * @property yosoNinki          予想人気
 * @property yosoOdds           予想オッズ
 * @property updateDatetime     更新日時
 * @property isSoutei           取消/除外
 * @property horseNameOrder     馬名表示順
 */

@JsonClass(generateAdapter = true)
data class GalnoVel(
        @Json(name = "seq")
        val seq: String?,
        @Json(name = "umaban")
        val umaban: String?,
        @Json(name = "wakuban")
        val wakuban: String?,
        @Json(name = "horse_id")
        val horseId: String?,
        @Json(name = "horse_name")
        val horseName: String?,
        @Json(name = "horse_symbol")
        val horseSymbol: String?,
        @Json(name = "sex")
        val sex: String?,
        @Json(name = "age")
        val age: String?,
        @Json(name = "keiro")
        val keiro: String?,
        @Json(name = "tozai")
        val tozai: String?,
        @Json(name = "sire_id")
        val sireId: String?,
        @Json(name = "sire_name")
        val sireName: String?,
        @Json(name = "mare_id")
        val mareId: String?,
        @Json(name = "mare_name")
        val mareName: String?,
        @Json(name = "bms_id")
        val bmsId: String?,
        @Json(name = "bms_name")
        val bmsName: String?,
        @Json(name = "kyaku")
        val kyaku: String?,
        @Json(name = "jockey_cd")
        val jockeyCd: String?,
        @Json(name = "jockey_name")
        val jockeyName: String?,
        @Json(name = "futan")
        val futan: String?,
        @Json(name = "minarai")
        val minarai: String?,
        @Json(name = "trainer_cd")
        val trainerCd: String?,
        @Json(name = "trainer_name")
        val trainerName: String?,
        @Json(name = "owner_cd")
        val ownerCd: String?,
        @Json(name = "owner_name")
        val ownerName: String?,
        @Json(name = "breeder_cd")
        val breederCd: String?,
        @Json(name = "breeder_name")
        val breederName: String?,
        @Json(name = "blinker")
        val blinker: String?,
        @Json(name = "harontimel3")
        val harontimel3: String?,
        @Json(name = "trainer_syozoku")
        val trainerSyozoku: String?,
        @Json(name = "weight")
        val weight: String?,
        @Json(name = "weight_fugo")
        val weightFugo:String?,
        @Json(name = "weight_sa")
        val weightSa: String?,
        @Json(name = "ijyo")
        val ijyo: String?,
        @Json(name = "ijyo_cd")
        val ijyoCd: String?,
        @Json(name = "kakutei")
        val kakutei: String?,
        @Json(name = "dochaku")
        val dochaku: String?,
        @Json(name = "time")
        val time: String?,
        @Json(name = "ninki")
        var ninki: String?,
        @Json(name = "odds")
        var odds: String?,
        @Json(name = "chakusa")
        val chakusa: String?,
        @Json(name = "corner")
        val corner: String?,
        @Json(name = "norikawari")
        val norikawari: String?,
        @Json(name = "yoso_ninki")
        var yosoNinki: String?,
        @Json(name = "yoso_odds")
        var yosoOdds: String?,
        @Json(name = "update_datetime")
        val updateDatetime: String?,
        @Json(name = "is_soutei")
        val isSoutei: String?,
        @Json(name = "horse_name_order")
        val horseNameOrder: String?,
        var isChecked : Boolean = false,
        var isEditMode : Boolean = false,
        var isFavourite: Boolean = false,
        var isShowTickOption : Boolean = false,
        var resourceId : Int = R.drawable.ic_bg_tick_default_option,
        var mark: String = MarkValue.MARK_0.value,
) : Parcelable
{
    // Writes every property by position alone, with no keys or count header, so the order itself
    // is the contract with createFromParcel. Adding, removing or reordering a property therefore
    // needs the same change in the constructor, here and in CREATOR, or every later read lands on
    // the wrong field.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // All 48 strings are written first, from seq through horseNameOrder, exactly in
        // constructor order. writeString records null distinctly, so a field that was absent from
        // the JSON, such as a missing horseId, comes back as null rather than as an empty string.
        out.writeString(seq)
        out.writeString(umaban)
        out.writeString(wakuban)
        out.writeString(horseId)
        out.writeString(horseName)
        out.writeString(horseSymbol)
        out.writeString(sex)
        out.writeString(age)
        out.writeString(keiro)
        out.writeString(tozai)
        out.writeString(sireId)
        out.writeString(sireName)
        out.writeString(mareId)
        out.writeString(mareName)
        out.writeString(bmsId)
        out.writeString(bmsName)
        out.writeString(kyaku)
        out.writeString(jockeyCd)
        out.writeString(jockeyName)
        out.writeString(futan)
        out.writeString(minarai)
        out.writeString(trainerCd)
        out.writeString(trainerName)
        out.writeString(ownerCd)
        out.writeString(ownerName)
        out.writeString(breederCd)
        out.writeString(breederName)
        out.writeString(blinker)
        out.writeString(harontimel3)
        out.writeString(trainerSyozoku)
        out.writeString(weight)
        out.writeString(weightFugo)
        out.writeString(weightSa)
        out.writeString(ijyo)
        out.writeString(ijyoCd)
        out.writeString(kakutei)
        out.writeString(dochaku)
        out.writeString(time)
        // ninki, odds, yosoNinki and yosoOdds are var properties, so whatever values they hold at
        // write time are parcelled, not necessarily the ones first parsed from JSON.
        out.writeString(ninki)
        out.writeString(odds)
        out.writeString(chakusa)
        out.writeString(corner)
        out.writeString(norikawari)
        out.writeString(yosoNinki)
        out.writeString(yosoOdds)
        out.writeString(updateDatetime)
        out.writeString(isSoutei)
        out.writeString(horseNameOrder)
        // Each flag is encoded as an int, 1 for true and 0 for false. The reader maps any non-zero
        // value to true, so true becomes 1 and is read back as true.
        out.writeInt( if(isChecked) 1 else 0 )
        out.writeInt( if(isEditMode) 1 else 0 )
        out.writeInt( if(isFavourite) 1 else 0 )
        out.writeInt( if(isShowTickOption) 1 else 0 )
        // The drawable id is written as its raw int. Such ids are generated when the app is built,
        // so the value only resolves to the same drawable within that build.
        out.writeInt(resourceId)
        // mark is the only non-null String here, defaulting to MARK_0's value. The reader unwraps
        // it with !!, which relies on this non-null type to never receive null.
        out.writeString(mark)
    }

    // Returns 0 because only strings and ints are written and no file descriptor is placed in the
    // parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android looks up the Parcelable creator as a static field named CREATOR on the class, so the
    // companion object must hold it under exactly that name.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalnoVel> = object : Parcelable.Creator<GalnoVel> {
            // Reads back in writeToParcel's order: 48 strings, four flags, resourceId, mark.
            override fun createFromParcel(parcel: Parcel): GalnoVel = GalnoVel(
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
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!
            )

            // Builds a null-filled array of the requested length for Parcel to populate when it
            // reads a typed array of rows. A size of 0 gives an empty array.
            override fun newArray(size: Int): Array<GalnoVel?> = arrayOfNulls(size)
        }
    }
}
