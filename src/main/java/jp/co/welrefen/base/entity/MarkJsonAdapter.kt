/*
 * Converts Mark to and from JSON with Moshi: fromJson reads seq and mark into nullable locals and
 * skips any other key, and toJson writes both keys back in that order. Both fields go through a
 * single String adapter, so either may be absent or null without error.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MarkJsonAdapter(moshi: Moshi) : JsonAdapter<Mark>() {
  private val options: JsonReader.Options = JsonReader.Options.of("seq", "mark")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "seq")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Mark").append(')') }

  public override fun fromJson(reader: JsonReader): Mark {
    reader.beginObject()
    var seq: String? = null
    var mark: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> seq = stringAdapter.fromJson(reader)
        1 -> mark = stringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return Mark(
        seq = seq,
        mark = mark
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Mark?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("seq")
    this.stringAdapter.toJson(writer, value_.seq)
    writer.name("mark")
    this.stringAdapter.toJson(writer, value_.mark)
    writer.endObject()
  }
}
