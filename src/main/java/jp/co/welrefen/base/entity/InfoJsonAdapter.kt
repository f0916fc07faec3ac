/*
 * Converts between a JSON object and Info. fromJson walks the object's keys, matches each one
 * against a fixed option list and decodes its value with one shared String adapter, while toJson
 * writes the three keys in a fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A [JsonAdapter] for [Info].
 *
 * @see [Info]
 */
public class InfoJsonAdapter(moshi: Moshi) : JsonAdapter<Info>() {
    /**
     * selectName returns the matched name's position here, 0 for text through 2 for link, or -1
     * for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "body", "link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "text")

    public override fun toString(): String = "GeneratedJsonAdapter(Info)"

    /**
     * Keys may arrive in any order; a missing key leaves its property null, and a key given twice
     * keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): Info {
        var text: String? = null
        var body: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> body = stringAdapter.fromJson(reader)
                2 -> link = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Info(
            text = text,
            body = body,
            link = link
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Info?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
