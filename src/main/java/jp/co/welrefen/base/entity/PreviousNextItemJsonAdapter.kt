/*
 * Converts PreviousNextItem to and from JSON, matching race_num and race_id against an options
 * table and skipping any other key. Both fields are optional, so fromJson never rejects an object
 * for missing or null values. toJson rejects only a null item.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreviousNextItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousNextItem?>() {

    /**
     * race_num is index 0 and race_id index 1, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("race_num", "race_id")

    /**
     * One adapter serves both fields; raceNum is only the name given to Moshi.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "raceNum"
    )

    override fun toString(): String {
        // 38 = 21 for "GeneratedJsonAdapter(" + 16 for "PreviousNextItem" + 1 for the closing
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("PreviousNextItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PreviousNextItem {

        reader.beginObject()

        var raceNum: String? = null
        var raceId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Values are taken as returned, so a JSON null or a later duplicate key replaces
                // the local.
                0 -> raceNum = stringAdapter.fromJson(reader)
                1 -> raceId = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // An empty object, or one with only unknown keys, yields PreviousNextItem(null, null).
        return PreviousNextItem(
            raceNum = raceNum,
            raceId = raceId
        )
    }

    override fun toJson(writer: JsonWriter, value: PreviousNextItem?) {
        // A null item throws instead of producing JSON null, unless this adapter is wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("race_num")
        stringAdapter.toJson(writer, value.raceNum)
        writer.name("race_id")
        stringAdapter.toJson(writer, value.raceId)
        writer.endObject()
    }
}
