/*
 * Converts StatusDetails to and from JSON objects keyed date, start and end, using one string
 * adapter to read and write all three values. Unknown keys are skipped on read, and absent ones
 * stay null.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatusDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StatusDetails>() {
    /**
     * Json Status Detail options
     */
    private val options = JsonReader.Options.of("date", "start", "end")

    /**
     * Json String adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    /**
     * From json
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): StatusDetails {
        var date: String? = null
        var timeStart: String? = null
        var timeEnd: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0, 1 and 2 follow the options order, so "start" lands in timeStart and "end" lands
            // in timeEnd.
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                1 -> timeStart = stringAdapter.fromJson(reader)
                2 -> timeEnd = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so whatever reads after this object starts at the
        // right token.
        reader.endObject()
        return StatusDetails(
            date,
            timeStart,
            timeEnd,
        )
    }

    /**
     * To json
     *
     * @param writer
     * @param value
     */
    override fun toJson(writer: JsonWriter, value: StatusDetails?) {
        // A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for
        // nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date").let{stringAdapter.toJson(writer, value.date)}
        writer.name("start").let{stringAdapter.toJson(writer, value.timeStart)}
        writer.name("end").let{stringAdapter.toJson(writer, value.timeEnd)}
        writer.endObject()
    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        // 35 is 21 + 13 + 1, the lengths of "GeneratedJsonAdapter(", "StatusDetails" and ")".
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("StatusDetails").append(')')
        }
    }
}
