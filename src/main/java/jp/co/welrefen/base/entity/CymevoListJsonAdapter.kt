/*
 * Reads and writes a CymevoList, a JSON object with three string keys and a cymevo array, using
 * the same match-and-skip loop as the other adapters here. The strings share one String adapter
 * from Moshi, and the array goes to a List<Cymevo> adapter, so parsing recurses into each element.
 * Missing keys stay null and unknown ones are skipped with their values.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CymevoListJsonAdapter(moshi: Moshi) : JsonAdapter<CymevoList>() {
    /**
     * Positions must match the branches below: 0 is cymevo_date, 1 youbi, 2 youbi_cd, 3 cymevo.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cymevo_date", "youbi", "youbi_cd", "cymevo")

    /**
     * The "cymevoDate" label is only a name; this one adapter also reads and writes youbi and
     * youbi_cd.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cymevoDate")

    /**
     * Each element goes through the Cymevo adapter Moshi supplies, so unknown keys inside them are
     * skipped too.
     */
    private val cymevoListAdapter: JsonAdapter<List<Cymevo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Cymevo::class.java), emptySet(), "cymevo")

    /**
     * beginObject rejects input that is not an object, so a CymevoList is always built and null is
     * never returned here; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CymevoList? {
        reader.beginObject()
        var cymevoDate: String? = null
        var youbi: String? = null
        var youbiCd: String? = null
        var cymevo: List<Cymevo>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cymevoDate = stringAdapter.fromJson(reader)
                1 -> youbi = stringAdapter.fromJson(reader)
                2 -> youbiCd = stringAdapter.fromJson(reader)
                3 -> cymevo = cymevoListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CymevoList(
            cymevoDate, youbi, youbiCd, cymevo
        )
    }

    override fun toJson(writer: JsonWriter, value_: CymevoList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are written in a fixed order; a null value has already thrown above
        // instead of being written as JSON null.
        writer.beginObject()
        writer.name("cymevo_date")
        stringAdapter.toJson(writer, value_.cymevoDate)
        writer.name("youbi")
        stringAdapter.toJson(writer, value_.youbi)
        writer.name("youbi_cd")
        stringAdapter.toJson(writer, value_.youbiCd)
        writer.name("cymevo")
        cymevoListAdapter.toJson(writer, value_.cymevo)
        writer.endObject()
    }

    override fun toString(): String {
        // 32 is 20 for GeneratedJsonAdapter, 10 for CymevoList and 2 parentheses.
        return buildString(32) { append("GeneratedJsonAdapter(CymevoList)") }
    }
}
