/*
 * Converts Headline to and from JSON with an optional count and a required headline array of
 * HeadlineDetail. The array goes through a parameterized List adapter, which resolves each
 * element's adapter through the same Moshi instance. Unlike count, headline must be present and
 * non-null, or parsing fails.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeadlineJsonAdapter(moshi: Moshi) : JsonAdapter<Headline>() {
    val options: JsonReader.Options = JsonReader.Options.of("count", "headline")
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.javaObjectType, emptySet(), "count")
    val headlineDetailListAdapter: JsonAdapter<List<HeadlineDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, HeadlineDetail::class.java), emptySet(), "headlineDetail")
     /**
      * 30 is the exact length of the appended text.
      */
     override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Headline)")
    }
     override fun fromJson(reader: JsonReader): Headline {
        var headlineDetail: List<HeadlineDetail>? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader)
                // An explicit null value for headline throws at once, naming both the property and
                // the JSON key.
                1 -> headlineDetail = headlineDetailListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headlineDetail", "headline", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Reaching here with headlineDetail still null means the key never appeared, so
        // {"count":3} throws missingProperty, while an empty array [] is accepted.
        return headlineDetail?.let { Headline(count, it) } ?: throw Util.missingProperty("headlineDetail", "headline", reader)
    }
     override fun toJson(writer: JsonWriter, value_: Headline?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("headline")
        headlineDetailListAdapter.toJson(writer, value_.headlineDetail)
        writer.endObject()
    }
}
