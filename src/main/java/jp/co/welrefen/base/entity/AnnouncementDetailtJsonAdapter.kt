/*
 * Reads and writes AnnouncementDetailt as a JSON object with title and url keys, both passed
 * through one String adapter. Reading collects values into locals and builds the object after
 * endObject, and writing emits title then url.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AnnouncementDetailtJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnnouncementDetailt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): AnnouncementDetailt {
    reader.beginObject()
    var title: String? = null
    var url: String? = null
    while (reader.hasNext()) {
      // Case 0 is title and case 1 is url, following the options order; a missing key stays null
      // and a repeated one keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
            title = stringAdapter.fromJson(reader)
        }
        1 -> {
            url = stringAdapter.fromJson(reader)
        }
        -1 ->  {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnnouncementDetailt(title, url)
  }

  override fun toJson(writer: JsonWriter, value_: AnnouncementDetailt?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 prefix characters, 19 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AnnouncementDetailt").append(')')
    }
}
