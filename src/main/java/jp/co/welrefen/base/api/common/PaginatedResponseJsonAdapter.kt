/*
 * Converts PaginatedResponse JSON for an element type T that is supplied when the adapter is
 * built. The constructor wraps that one type into List<T> to get the item adapter and gets a
 * separate adapter for the nested Pagination object. fromJson fills the two fields from matching
 * keys and skips the others, and toJson writes result and then pagination.
 */
package jp.co.welrefen.base.api.common

import java.lang.reflect.Type
import jp.co.welrefen.base.api.common.PaginatedResponse.Pagination
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginatedResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<PaginatedResponse<T>>() {
  /**
   * types holds the type arguments for T. For example, PaginatedResponse<Foo> gives [Foo], while
   * an empty array or one with two entries fails here with an IllegalArgumentException before any
   * adapter is built.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting ${1} type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options =
      JsonReader.Options.of("result", "pagination")

  /**
   * This builds the parameterized type List<types[0]>, so for T = Foo the list adapter hands each
   * element to Moshi's adapter for Foo.
   */
  private val dataAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(
          Types.newParameterizedType(List::class.java, types[0]),
          emptySet(), "data")

  private val paginationAdapter: JsonAdapter<Pagination?> =
      moshi.adapter(PaginatedResponse.Pagination::class.java, emptySet(), "pagination")

  override fun fromJson(reader: JsonReader): PaginatedResponse<T> {
    var data: List<T>? = null
    var pagination: Pagination? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        1 -> pagination = paginationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaginatedResponse(
        data = data,
        pagination = pagination
    )
  }

  override fun toJson(writer: JsonWriter, value: PaginatedResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    dataAdapter.toJson(writer, value.data)

    writer.name("pagination")
    paginationAdapter.toJson(writer, value.pagination)
    writer.endObject()
  }

  /**
   * 39 is the exact length of GeneratedJsonAdapter(PaginatedResponse), counted as 21 + 17 + 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PaginatedResponse").append(')')
  }
}
