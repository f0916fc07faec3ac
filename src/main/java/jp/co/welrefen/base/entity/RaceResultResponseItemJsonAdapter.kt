/*
 * Reads and writes RaceResultResponseItem as a JSON object with nine keys, through Moshi's
 * streaming reader and writer. Three delegate adapters are fetched from the Moshi instance once,
 * at construction, and reused on every call: one for nullable strings, one for nullable Ints and
 * one for a list of RaceResult. The options table maps each key to the index that fromJson
 * switches on, and toJson writes the keys in that same order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RaceResultResponseItemJsonAdapter(moshi: Moshi) :
        JsonAdapter<RaceResultResponseItem>() {
    public val options: JsonReader.Options = JsonReader.Options.of("seq", "umaban", "wakuban",
            "horse_id", "horse_name", "senseki", "win", "race_count", "race_results")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "seq")

    /**
     * javaObjectType gives the boxed java.lang.Integer class, so the lookup is for the wrapper
     * type rather than primitive int, matching the Int? properties.
     */
    public val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "win")

    /**
     * Types.newParameterizedType builds the List<RaceResult> type at run time, since a class
     * literal cannot carry the element type. Moshi's collection adapter then reads each element
     * with whatever adapter it holds for RaceResult.
     */
    public val raceResultsAdapter: JsonAdapter<List<RaceResult>?> =
            moshi.adapter<List<RaceResult>?>(Types.newParameterizedType(List::class.java,
                    RaceResult::class.java), emptySet(), "raceResults")

    /**
     * Example: {"win":3,"race_results":[],"extra":1} gives win 3 and an empty raceResults list,
     * skips extra, and leaves the other six properties null. A repeated key keeps its last value,
     * and the result is never null.
     */
    override fun fromJson(reader: JsonReader): RaceResultResponseItem? {
        var seq: String? = null
        var umaban: String? = null
        var wakuban: String? = null
        var horseId: String? = null
        var horseName: String? = null
        var senseki: String? = null
        var win: Int? = null
        var raceCount: Int? = null
        var raceResults: List<RaceResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seq = stringAdapter.fromJson(reader)
                1 -> umaban = stringAdapter.fromJson(reader)
                2 -> wakuban = stringAdapter.fromJson(reader)
                3 -> horseId = stringAdapter.fromJson(reader)
                4 -> horseName = stringAdapter.fromJson(reader)
                5 -> senseki = stringAdapter.fromJson(reader)
                6 -> win = integerAdapter.fromJson(reader)
                7 -> raceCount = integerAdapter.fromJson(reader)
                8 -> raceResults = raceResultsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaceResultResponseItem(
                seq = seq,
                umaban = umaban,
                wakuban = wakuban,
                horseId = horseId,
                horseName = horseName,
                senseki = senseki,
                win = win,
                raceCount = raceCount,
                raceResults = raceResults
        )
    }

    /**
     * Throws on a null item. Otherwise it writes all nine keys in options order, the Int fields
     * through integerAdapter and the list through raceResultsAdapter.
     */
    override fun toJson(writer: JsonWriter, value_: RaceResultResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        stringAdapter.toJson(writer, value_.seq)
        writer.name("umaban")
        stringAdapter.toJson(writer, value_.umaban)
        writer.name("wakuban")
        stringAdapter.toJson(writer, value_.wakuban)
        writer.name("horse_id")
        stringAdapter.toJson(writer, value_.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value_.horseName)
        writer.name("senseki")
        stringAdapter.toJson(writer, value_.senseki)
        writer.name("win")
        integerAdapter.toJson(writer, value_.win)
        writer.name("race_count")
        integerAdapter.toJson(writer, value_.raceCount)
        writer.name("race_results")
        raceResultsAdapter.toJson(writer, value_.raceResults)
        writer.endObject()
    }

    /**
     * 44 is the label's exact length: 21 for the prefix, 22 for RaceResultResponseItem and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RaceResultResponseItem").append(')')
    }
}
