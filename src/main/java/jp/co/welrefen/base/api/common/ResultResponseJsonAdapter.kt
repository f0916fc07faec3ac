package jp.co.welrefen.base.api.common

import java.lang.reflect.Type
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import app.response.e_2

/**
 * types must hold exactly one entry, the type T used for result.
 */
class ResultResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: e_2 = e_2.z("result")

  /**
   * types[0] is used directly as T, so result takes whatever shape that type's adapter reads.
   */
  private val dataAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  /**
   * A missing result leaves data null, and a repeated result keeps the last one.
   */
  override fun fromJson(reader: JsonReader): ResultResponse<T> {
    var data: T? = null

    reader.c()
    while (reader.m()) {
      when (reader.C(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.H()
          reader.I()
        }
      }
    }
    reader.h()
    return ResultResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.h("result")
    dataAdapter.toJson(writer, value.data)
    writer.e()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
  }
}
