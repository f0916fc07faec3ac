/*
 * Converts Previous to and from JSON with one string adapter shared by all four fields. Every
 * field is optional: a missing key or a null value leaves that property null, and unrecognised
 * keys are skipped. toJson writes the four keys in declaration order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreviousJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Previous?>() {

    /**
     * cymevo_date is index 0 through comment at 3, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cymevo_date",
        "race_name",
        "result",
        "comment"
    )
    /**
     * Covers all four fields; cymevoDate is only the name given to Moshi here.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet<Annotation>(),
        "cymevoDate"
    )

    override fun toString(): String {
        // 30 = 21 for "GeneratedJsonAdapter(" + 8 for "Previous" + 1 for the closing parenthesis.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Previous").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Previous {

        reader.beginObject()

        var cymevoDate: String? = null
        var raceName: String? = null
        var result: String? = null
        var comment: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // Assigned as returned, so a JSON null sets the local to null and a repeated key
                // overwrites it.
                0 -> cymevoDate = stringAdapter.fromJson(reader)
                1 -> raceName = stringAdapter.fromJson(reader)
                2 -> result = stringAdapter.fromJson(reader)
                3 -> comment = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a Previous with all four values null.
        return Previous(
            cymevoDate = cymevoDate,
            raceName = raceName,
            result = result,
            comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: Previous?) {
        // A null item throws rather than being written; nullSafe() is needed for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cymevo_date")
        stringAdapter.toJson(writer, value.cymevoDate)
        writer.name("race_name")
        stringAdapter.toJson(writer, value.raceName)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("comment")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }
}
