/*
 * Converts Require to and from a JSON object by hand. fromJson walks the object's names, matches
 * each against the options table and reads its value with one string adapter shared by all three
 * fields. toJson writes the three keys in a fixed order whatever order they were read in. A null
 * Require is refused on write, and keys missing on read leave their field null.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * class RequireJsonAdapter : Moshi adapter for [Require]
 *
 * @constructor Create Require json adapter
 */
class RequireJsonAdapter(moshi: Moshi) : JsonAdapter<Require>() {
    /**
     * Json Require options
     */
    private val options = JsonReader.Options.of("version", "title", "message")

    /**
     * Json Require String adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "version"
    )

    /**
     * Json read object require
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): Require {
        var version: String? = null
        var title: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a position in options, so 0, 1 and 2 must stay in the same order
            // as "version", "title" and "message"; reordering either side swaps fields. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> version = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name has not been consumed yet, so the name and then its
                    // value are skipped, which ignores unknown keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Require(
            version,
            title,
            message,
        )
    }

    /**
     * Json write object require
     *
     * @param writer is Json writer
     * @param value is Require
     */
    override fun toJson(writer: JsonWriter, value: Require?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version").let{stringAdapter.toJson(writer, value.version)}
        writer.name("title").let{stringAdapter.toJson(writer, value.title)}
        writer.name("message").let{stringAdapter.toJson(writer, value.message)}
        writer.endObject()
    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        // Capacity 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for "Require" and 1
        // for ")".
        return buildString(29) { append("GeneratedJsonAdapter(").append("Require").append(')') }
    }
}
