package jp.co.welrefen.base.api.common

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import app.response.e_2

/**
 * Keys absent from the JSON stay null, and a repeated key keeps its last value.
 */
class ErrorStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorState>() {
  /**
   * Name order must match the when branches in fromJson: 0 is error_message, 1 is error_code.
   */
  private val options: e_2 =
      e_2.z("error_message", "error_code")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorMessage")

  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "errorCode")

  override fun fromJson(reader: JsonReader): ErrorState {
    var errorMessage: String? = null
    var errorCode: Int? = null

    reader.c()
    while (reader.m()) {
      when (reader.C(options)) {
        0 -> errorMessage = stringAdapter.fromJson(reader)
        1 -> errorCode = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.H()
          reader.I()
        }
      }
    }
    reader.h()
    return ErrorState(
        errorMessage = errorMessage,
        errorCode = errorCode
    )
  }

  /**
   * A null value throws instead of being written, so callers that allow nulls must wrap this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: ErrorState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.h("error_message")
    stringAdapter.toJson(writer, value.errorMessage)

    writer.h("error_code")
    integerAdapter.toJson(writer, value.errorCode)
    writer.e()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ErrorState").append(')')
  }
}
