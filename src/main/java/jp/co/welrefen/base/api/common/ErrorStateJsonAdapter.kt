/*
 * Reads and writes ErrorState JSON by hand with Moshi's streaming reader and writer. The
 * constructor looks up a nullable String adapter and a boxed Int adapter once from the given
 * Moshi, and both directions reuse them. fromJson matches each key against a prebuilt options
 * table and fills local variables, so a missing key leaves its field null and a repeated key keeps
 * its last value. toJson writes both keys in a fixed order.
 */
package jp.co.welrefen.base.api.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorState>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("error_message", "error_code")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  /**
   * javaObjectType asks for the boxed Integer adapter, so a JSON null decodes to null instead of
   * failing as a primitive int.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): ErrorState {
    var errorMessage: String? = null
    var errorCode: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for error_message, 1 for error_code, or -1 when the key matches
      // neither.
      when (reader.selectName(options)) {
        0 -> errorMessage = stringAdapter.fromJson(reader)
        1 -> errorCode = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorState(
        errorMessage = errorMessage,
        errorCode = errorCode
    )
  }

  override fun toJson(writer: JsonWriter, value: ErrorState?) {
    // A null value is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_message")
    stringAdapter.toJson(writer, value.errorMessage)

    writer.name("error_code")
    integerAdapter.toJson(writer, value.errorCode)
    writer.endObject()
  }

  /**
   * The argument is the initial capacity: 21 characters for the prefix, 10 for ErrorState and 1
   * for the bracket make 32.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ErrorState").append(')')
  }
}
