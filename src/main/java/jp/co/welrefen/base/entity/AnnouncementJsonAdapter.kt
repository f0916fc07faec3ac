/*
 * Maps Announcement to and from JSON, where the list sits under the key announcement. Two nested
 * adapters do the work: a boxed Int adapter for count and a list adapter that hands each element
 * to whatever Moshi supplies for AnnouncementDetailt. fromJson fills locals in any key order and
 * builds the object at the end, while toJson writes count and then announcement.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AnnouncementJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Announcement>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "announcement")

  /**
   * javaObjectType asks for the boxed Integer, so the adapter type matches the nullable Int?
   * field.
   */
  private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "count")

  /**
   * Types.newParameterizedType builds the List<AnnouncementDetailt> type at runtime, since a plain
   * class literal cannot carry the element type.
   */
  private val announcementDetailtListAdapter: JsonAdapter<List<AnnouncementDetailt>?> =
      moshi.adapter(
      Types.newParameterizedType(List::class.java, AnnouncementDetailt::class.java), emptySet(),
      "announcementDetailt")

  override fun fromJson(reader: JsonReader): Announcement {
    reader.beginObject()
    var count: Int? = null
    var announcementDetailt: List<AnnouncementDetailt>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            count = countAdapter.fromJson(reader)
        }
        1 -> {
            announcementDetailt = announcementDetailtListAdapter.fromJson(reader)
        }
        -1 ->  {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Announcement(count, announcementDetailt)
  }

  override fun toJson(writer: JsonWriter, value_: Announcement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.name("announcement")
    announcementDetailtListAdapter.toJson(writer, value_.announcementDetailt)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Announcement").append(')')
    }
}
