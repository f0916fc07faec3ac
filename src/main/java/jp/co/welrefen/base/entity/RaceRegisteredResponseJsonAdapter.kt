/*
 * Converts RaceRegisteredResponse to and from JSON, matching keys by index against a fixed option
 * table and delegating string and nested values to adapters fetched once from the given Moshi
 * instance. fromJson walks the object once, keeps the last value seen for a repeated key, leaves
 * missing keys null and skips unknown keys. toJson always writes all three keys in fixed order and
 * passes null field values on to the delegate adapters.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RaceRegisteredResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RaceRegisteredResponse>() {

    /**
     * The order here fixes the indices the when branches in fromJson rely on: 0 is registered, 1
     * is result, 2 is data.
     */
    private val options = JsonReader.Options.of("registered", "result", "data")
    /**
     * A single String adapter serves both the registered and the result fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "registered")
    private val dataAdapter: JsonAdapter<RaceRegisteredResponse.Data?> =
        moshi.adapter(RaceRegisteredResponse.Data::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): RaceRegisteredResponse {
        var registered: String? = null
        var result: String? = null
        var data: RaceRegisteredResponse.Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> registered = stringAdapter.fromJson(reader)
                1 -> result = stringAdapter.fromJson(reader)
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value are consumed so that
                    // the next loop pass starts on the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaceRegisteredResponse(
            registered = registered,
            result = result,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: RaceRegisteredResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("registered")
        stringAdapter.toJson(writer, value.registered)
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaceRegisteredResponse)"
}
