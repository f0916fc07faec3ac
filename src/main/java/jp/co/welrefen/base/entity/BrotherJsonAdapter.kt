/*
 * Converts Brother values to and from JSON objects with Moshi. Reading matches each key against a
 * fixed option list, fills local variables, and builds the Brother only after the object closes.
 * Writing emits the five keys in a fixed order, whatever order the input had. Both directions pass
 * every value through one shared String adapter taken from the Moshi instance.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrotherJsonAdapter(moshi: Moshi) : JsonAdapter<Brother>() {
    /**
     * Order matters here: selectName returns the position in this list, so horse_id is 0 and
     * win_race_name is 4, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "horse_id",
            "horse_name",
            "win_count",
            "win_race_id",
            "win_race_name")
    /**
     * A single String adapter serves all five fields because each one is a String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "horseId")

    override fun fromJson(reader: JsonReader): Brother {
        // Each field starts as null, so a key absent from the input leaves that property null in
        // the result.
        var horseId: String? = null
        var horseName: String? = null
        var winCount: String? = null
        var winRaceId: String? = null
        var winRaceName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; -1 means
            // the name matched none of the options.
            when (reader.selectName(options)) {
                0 -> horseId = stringAdapter.fromJson(reader)
                1 -> horseName = stringAdapter.fromJson(reader)
                2 -> winCount = stringAdapter.fromJson(reader)
                3 -> winRaceId = stringAdapter.fromJson(reader)
                4 -> winRaceName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the loop resumes at the next
                    // key, and objects or arrays under unknown keys are skipped whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Brother(
                horseId = horseId,
                horseName = horseName,
                winCount = winCount,
                winRaceId = winRaceId,
                winRaceName = winRaceName
        )
    }

    /**
     * A null Brother is rejected instead of being written as JSON null; callers wanting that must
     * wrap the adapter as the message says.
     */
    override fun toJson(writer: JsonWriter, value: Brother?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("horse_id")
        stringAdapter.toJson(writer, value.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value.horseName)
        writer.name("win_count")
        stringAdapter.toJson(writer, value.winCount)
        writer.name("win_race_id")
        stringAdapter.toJson(writer, value.winRaceId)
        writer.name("win_race_name")
        stringAdapter.toJson(writer, value.winRaceName)
        writer.endObject()
    }

    /**
     * 29 is only the builder's starting capacity; the result reads GeneratedJsonAdapter(Brother).
     */
    override fun toString(): String = kotlin.text.buildString(29) {
        append("GeneratedJsonAdapter(").append("Brother").append(')')
    }
}
