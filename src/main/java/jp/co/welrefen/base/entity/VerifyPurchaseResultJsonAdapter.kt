/*
 * Maps VerifyPurchaseResult to and from a two-key JSON object with Moshi, using one nullable
 * string adapter for both keys. fromJson ignores unknown keys and leaves missing ones null, so
 * even {} parses into an object with both fields null. toJson always writes result and then
 * next_url.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see VerifyPurchaseResult
 */
class VerifyPurchaseResultJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchaseResult>() {
    /**
     * Index 0 is result and index 1 is next_url; the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result",
        "next_url"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(VerifyPurchaseResult)"

    override fun fromJson(reader: JsonReader): VerifyPurchaseResult {
        reader.beginObject()
        var result: String? = null
        // The local is camelCase, but it is passed by position, so the order of the constructor
        // arguments must match the class.
        var nextUrl: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped, name and then value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> result = stringAdapter.fromJson(reader)
                1 -> nextUrl = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A repeated key keeps its last value.
        return VerifyPurchaseResult(result, nextUrl)
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPurchaseResult?) {
        // A null value throws here; use nullSafe() for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("next_url")
        stringAdapter.toJson(writer, value_.next_url)
        writer.endObject()
    }
}
