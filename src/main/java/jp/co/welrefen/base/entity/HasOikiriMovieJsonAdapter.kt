/*
 * Reads and writes HasOikiriMovie as a two-key JSON object, sharing one nullable Int adapter for
 * both fields. fromJson keeps the last value seen per key and leaves absent keys null; toJson
 * writes both keys in fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HasOikiriMovieJsonAdapter(moshi: Moshi) : JsonAdapter<HasOikiriMovie>() {
    val options: JsonReader.Options = JsonReader.Options.of("current", "previous")
    /**
     * javaObjectType gives the boxed Integer, so a JSON null decodes to null instead of failing as
     * the primitive int adapter would.
     */
    val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.javaObjectType, emptySet(), "current")
     /**
      * Capacity 36 is the exact length of the appended text.
      */
     override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(HasOikiriMovie)")
    }
     override fun fromJson(reader: JsonReader): HasOikiriMovie {
        var current: Int? = null
        var previous: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> current = integerAdapter.fromJson(reader)
                1 -> previous = integerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        return HasOikiriMovie(current, previous)
    }
     override fun toJson(writer: JsonWriter, value_: HasOikiriMovie?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current")
        integerAdapter.toJson(writer, value_.current)
        writer.name("previous")
        integerAdapter.toJson(writer, value_.previous)
        writer.endObject()
    }
}
