package jp.co.welrefen.base.api.common

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import app.response.e_2

class SuccessStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuccessState>() {
  private val options: e_2 = e_2.z("message")

  private val messageAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Only message is read. Other keys are skipped, and an empty object gives a null message.
   */
  override fun fromJson(reader: JsonReader): SuccessState {
    var message: String? = null

    reader.c()
    while (reader.m()) {
      when (reader.C(options)) {
        0 -> message = messageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.H()
          reader.I()
        }
      }
    }
    reader.h()
    return SuccessState(
        message = message
    )
  }

  /**
   * A null SuccessState throws, so only non-null values reach the writer.
   */
  override fun toJson(writer: JsonWriter, value: SuccessState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.h("message")
    messageAdapter.toJson(writer, value.message)
    writer.e()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("SuccessState").append(')')
  }
}
