/*
 * Converts between a JSON object holding jra, nar and abroad arrays and a RaceLiveResult, handing
 * every array to one shared list adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSONフィールドをエンティティにマッピングするためのMoshiのJsonAdapter
 */
class RaceLiveResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaceLiveResult>() {
    private val options = JsonReader.Options.of("jra", "nar", "abroad")
    /**
     * One List<RaceLive> adapter serves all three keys; the Moshi instance supplies the adapter
     * for the RaceLive elements.
     */
    private val listAdapter: JsonAdapter<List<RaceLive>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RaceLive::class.java), emptySet(), "jra")

    /**
     * Capacity 36 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RaceLiveResult)") }

    override fun fromJson(reader: JsonReader): RaceLiveResult {
        var jra: List<RaceLive>? = null
        var nar: List<RaceLive>? = null
        var abroad: List<RaceLive>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jra = listAdapter.fromJson(reader)
                1 -> nar = listAdapter.fromJson(reader)
                2 -> abroad = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No parameter has a default, so no mask is kept, and any key absent from the JSON stays
        // null.
        return RaceLiveResult(jra, nar, abroad)
    }

    /**
     * Writes all three keys in order, passing null lists straight to the list adapter; a null
     * RaceLiveResult itself throws.
     */
    override fun toJson(writer: JsonWriter, value: RaceLiveResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jra")
        listAdapter.toJson(writer, value.jra)

        writer.name("nar")
        listAdapter.toJson(writer, value.nar)

        writer.name("abroad")
        listAdapter.toJson(writer, value.abroad)
        writer.endObject()
    }
}
