/*
 * Converts HeadlineDetail to and from a flat JSON object of four string keys, all read and written
 * through one shared nullable String adapter. fromJson matches names by their index in options and
 * lets a repeated key overwrite the earlier value. It leaves absent keys null, so it never fails
 * for a missing field. toJson writes the four keys in option order from the matching properties.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HeadlineDetailJsonAdapter(moshi: Moshi) : JsonAdapter<HeadlineDetail>() {
    /**
     * Index 3, image_url, fills the imageUrl property; keep positions in step with the when
     * branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "caption", "url", "image_url")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
     /**
      * 36 is the exact length of the appended text.
      */
     override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(HeadlineDetail)")
    }
     override fun fromJson(reader: JsonReader): HeadlineDetail {
        var title: String? = null
        var caption: String? = null
        var url: String? = null
        var image_url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> caption = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                3 -> image_url = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        return HeadlineDetail(title, caption, url, image_url)
    }
     /**
      * Null input throws; wrap with nullSafe() to accept it.
      */
     override fun toJson(writer: JsonWriter, value_: HeadlineDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
