/*
 * Converts a Cymevo between a JSON object and its twenty constructor values using Moshi's
 * streaming reader and writer. Reading matches each key against a fixed name table and hands the
 * value to one of three delegate adapters obtained from Moshi at construction: a shared String
 * adapter, a Race list adapter and an Info list adapter. The object is built only after the
 * closing brace is read, and writing emits all twenty names in table order whatever order they
 * were read in. The name table, the when branches, the local variables, the constructor call and
 * the toJson sequence must stay in step, so adding a field means changing all five.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CymevoJsonAdapter(moshi: Moshi) : JsonAdapter<Cymevo>() {
    /**
     * The order sets the index selectName returns: cymevo_id is 0, update_datetime 17, race 18 and
     * info 19, matching the when branches in fromJson; inserting a name in the middle shifts every
     * later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cymevo_id",
        "cymevo_date",
        "cymevo_view",
        "kaiji",
        "nichiji",
        "jyo",
        "jyo_cd",
        "youbi",
        "youbi_cd",
        "tenko",
        "tenko_cd",
        "shiba_baba",
        "shiba_course",
        "shiba_baba_cd",
        "dirt_baba",
        "dirt_baba_cd",
        "tozai",
        "update_datetime",
        "race",
        "info"
    )

    /**
     * This one String adapter serves all eighteen string fields; the "cymevoId" label does not tie
     * it to that field.
     */
    private val cymevoIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cymevoId")

    /**
     * Each array element is handed to whatever adapter Moshi holds for Race, so the shape of those
     * elements is decided there, not here.
     */
    private val raceListAdapter: JsonAdapter<List<Race>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Race::class.java), emptySet(), "race")

    private val infoListAdapter: JsonAdapter<List<Info>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Info::class.java), emptySet(), "info")

    /**
     * Keys may come in any order. A key that appears twice keeps the last value read, and an
     * absent key leaves its property null. beginObject throws on anything but an object, so this
     * method never returns null itself.
     */
    override fun fromJson(reader: JsonReader): Cymevo? {
        reader.beginObject()
        var cymevoId: String? = null
        var cymevoDate: String? = null
        var cymevoView: String? = null
        var kaiji: String? = null
        var nichiji: String? = null
        var jyo: String? = null
        var jyoCd: String? = null
        var youbi: String? = null
        var youbiCd: String? = null
        var tenko: String? = null
        var tenkoCd: String? = null
        var shibaBaba: String? = null
        var shibaCourse: String? = null
        var shibaBabaCd: String? = null
        var dirtBaba: String? = null
        var dirtBabaCd: String? = null
        var tozai: String? = null
        var updateDatetime: String? = null
        var race: List<Race>? = null
        var info: List<Info>? = null

        // Each pass consumes one name and its whole value, since nested arrays are read by the
        // list adapters and unknown values by skipValue, so the reader is back at this object's
        // level before the next hasNext check.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // When selectName returns -1 it leaves the unknown name unconsumed, so both
                    // the name and its value must be skipped; for example, an extra "memo": {...}
                    // key is passed over entirely, including the nested object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cymevoId = cymevoIdAdapter.fromJson(reader)
                1 -> cymevoDate = cymevoIdAdapter.fromJson(reader)
                2 -> cymevoView = cymevoIdAdapter.fromJson(reader)
                3 -> kaiji = cymevoIdAdapter.fromJson(reader)
                4 -> nichiji = cymevoIdAdapter.fromJson(reader)
                5 -> jyo = cymevoIdAdapter.fromJson(reader)
                6 -> jyoCd = cymevoIdAdapter.fromJson(reader)
                7 -> youbi = cymevoIdAdapter.fromJson(reader)
                8 -> youbiCd = cymevoIdAdapter.fromJson(reader)
                9 -> tenko = cymevoIdAdapter.fromJson(reader)
                10 -> tenkoCd = cymevoIdAdapter.fromJson(reader)
                11 -> shibaBaba = cymevoIdAdapter.fromJson(reader)
                12 -> shibaCourse = cymevoIdAdapter.fromJson(reader)
                13 -> shibaBabaCd = cymevoIdAdapter.fromJson(reader)
                14 -> dirtBaba = cymevoIdAdapter.fromJson(reader)
                15 -> dirtBabaCd = cymevoIdAdapter.fromJson(reader)
                16 -> tozai = cymevoIdAdapter.fromJson(reader)
                17 -> updateDatetime = cymevoIdAdapter.fromJson(reader)
                18 -> race = raceListAdapter.fromJson(reader)
                19 -> info = infoListAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever
        // adapter called this one.
        reader.endObject()
        // Arguments are positional and must follow the Cymevo constructor order.
        return Cymevo(
            cymevoId, cymevoDate, cymevoView, kaiji, nichiji, jyo, jyoCd, youbi, youbiCd, tenko,
            tenkoCd, shibaBaba, shibaCourse, shibaBabaCd, dirtBaba, dirtBabaCd, tozai,
            updateDatetime, race, info
        )
    }

    /**
     * A null Cymevo throws. A null property reaches its adapter as null, and the writer drops that
     * name unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value_: Cymevo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in table order, so the output order is fixed no matter what order the
        // keys had when read.
        writer.beginObject()
        writer.name("cymevo_id")
        cymevoIdAdapter.toJson(writer, value_.cymevoId)
        writer.name("cymevo_date")
        cymevoIdAdapter.toJson(writer, value_.cymevoDate)
        writer.name("cymevo_view")
        cymevoIdAdapter.toJson(writer, value_.cymevoView)
        writer.name("kaiji")
        cymevoIdAdapter.toJson(writer, value_.kaiji)
        writer.name("nichiji")
        cymevoIdAdapter.toJson(writer, value_.nichiji)
        writer.name("jyo")
        cymevoIdAdapter.toJson(writer, value_.jyo)
        writer.name("jyo_cd")
        cymevoIdAdapter.toJson(writer, value_.jyoCd)
        writer.name("youbi")
        cymevoIdAdapter.toJson(writer, value_.youbi)
        writer.name("youbi_cd")
        cymevoIdAdapter.toJson(writer, value_.youbiCd)
        writer.name("tenko")
        cymevoIdAdapter.toJson(writer, value_.tenko)
        writer.name("tenko_cd")
        cymevoIdAdapter.toJson(writer, value_.tenkoCd)
        writer.name("shiba_baba")
        cymevoIdAdapter.toJson(writer, value_.shibaBaba)
        writer.name("shiba_course")
        cymevoIdAdapter.toJson(writer, value_.shibaCourse)
        writer.name("shiba_baba_cd")
        cymevoIdAdapter.toJson(writer, value_.shibaBabaCd)
        writer.name("dirt_baba")
        cymevoIdAdapter.toJson(writer, value_.dirtBaba)
        writer.name("dirt_baba_cd")
        cymevoIdAdapter.toJson(writer, value_.dirtBabaCd)
        writer.name("tozai")
        cymevoIdAdapter.toJson(writer, value_.tozai)
        writer.name("update_datetime")
        cymevoIdAdapter.toJson(writer, value_.updateDatetime)
        writer.name("race")
        raceListAdapter.toJson(writer, value_.race)
        writer.name("info")
        infoListAdapter.toJson(writer, value_.info)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is exactly the text length: 20 for GeneratedJsonAdapter, 6 for Cymevo and 2
        // parentheses.
        return buildString(28) { append("GeneratedJsonAdapter(Cymevo)") }
    }
}
