/*
 * Converts ResultResponse JSON for exactly one type argument that is given at construction. The
 * value under result goes straight to Moshi's adapter for that type, not through a List as in the
 * paginated adapter, and all other keys are skipped. A missing result key gives data = null, and
 * toJson writes only the result key.
 */
package jp.co.welrefen.base.api.common

import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResultResponse<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  /**
   * types[0] is used as it is, so ResultResponse<Foo> reads result with the adapter for Foo.
   */
  private val dataAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  override fun fromJson(reader: JsonReader): ResultResponse<T> {
    var data: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResultResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ResultResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 36 is 21 + 14 + 1, the length of GeneratedJsonAdapter(ResultResponse).
   */
  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ResultResponse").append(')')
  }
}
