/*
 * Serializes Status as a JSON object whose "status" key holds a string and whose "program" key
 * holds an array of StatusDetails. fromJson walks the keys, decodes the array through a
 * List<StatusDetails> adapter obtained from Moshi, and skips keys it does not recognize. toJson
 * writes status and then program. The property name statusDetails never appears in the JSON; only
 * "program" does.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * class StatusJsonAdapter : Moshi adapter for [Status]
 *
 * @constructor Create Status json adapter
 */
class StatusJsonAdapter(moshi: Moshi) : JsonAdapter<Status>() {
    /**
     * Json Status options
     */
    private val options = JsonReader.Options.of("status","program")

    /**
     * Json Status String adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status"
    )

    /**
     * Json Status Detail adapter
     */
    private val listAdapter: JsonAdapter<List<StatusDetails>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StatusDetails::class.java
        ),
        emptySet(),
        "statusDetails"
    )

    /**
     * From json
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): Status {
        var status: String? = null
        var statusDetails: List<StatusDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 1 is "program", the second entry in options, so the JSON key program fills
            // statusDetails.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                // An empty array gives an empty list, while a missing key leaves statusDetails
                // null.
                1 -> statusDetails = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Status(
            status,
            statusDetails,
        )
    }

    /**
     * To json
     *
     * @param writer
     * @param value
     */
    override fun toJson(writer: JsonWriter, value: Status?) {
        // Null input throws; apply nullSafe() to this adapter to serialize a null Status.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status").let{stringAdapter.toJson(writer, value.status)}
        // Written under "program", so fromJson can read the output back into statusDetails.
        writer.name("program").let{listAdapter.toJson(writer, value.statusDetails)}
        writer.endObject()
    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        // 28 is 21 + 6 + 1, the lengths of "GeneratedJsonAdapter(", "Status" and ")".
        return buildString(28) { append("GeneratedJsonAdapter(").append("Status").append(')') }
    }
}
