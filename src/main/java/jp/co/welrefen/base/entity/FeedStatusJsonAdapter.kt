/*
 * Maps FeedStatus to and from a JSON object with the single key status. It reads that value
 * through Moshi's String adapter and skips every other key.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter of [FeedStatus].
 */
class FeedStatusJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStatus>() {

  private val options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): FeedStatus {
    reader.beginObject()

    var status: String? = null

    while (reader.hasNext()) {
      // Only index 0 exists, so any name other than status comes back as -1 and is skipped along
      // with its value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = this.stringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    // Without a status key the result is FeedStatus(null).
    return FeedStatus(status)
  }

  override fun toJson(writer: JsonWriter,
      value_: FeedStatus?) {
    // Null input is refused here; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  /**
   * Capacity 32 matches the result length: a 21-character prefix, 10 for FeedStatus and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FeedStatus").append(')') }
}
