/*
 * Reads and writes SuccessState JSON with Moshi's streaming reader and writer. fromJson walks
 * every key of the object, decodes message with the nullable String adapter that the constructor
 * looks up once, and skips the other keys. A missing or null message leaves the field null. toJson
 * throws on a null value and otherwise writes only the message key.
 */
package jp.co.welrefen.base.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuccessStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuccessState>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val messageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun fromJson(reader: JsonReader): SuccessState {
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If message appears more than once, the last one wins, because each read overwrites the
      // local variable.
      when (reader.selectName(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuccessState(
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value: SuccessState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * 34 is 21 + 12 + 1, the length of GeneratedJsonAdapter(SuccessState).
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("SuccessState").append(')')
  }
}
