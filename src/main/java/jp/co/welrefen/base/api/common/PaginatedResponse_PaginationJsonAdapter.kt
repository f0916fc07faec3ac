/*
 * Reads and writes the pagination object, which has a single after_id field. fromJson scans every
 * key, decodes after_id through a boxed Long adapter and skips anything else, so a missing key
 * leaves afterId null. toJson rejects a null value and otherwise writes after_id alone.
 */
package jp.co.welrefen.base.api.common

import jp.co.welrefen.base.api.common.PaginatedResponse.Pagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaginatedResponse_PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("after_id")

  /**
   * The boxed Long type lets a JSON null decode to null rather than fail as a primitive.
   */
  private val afterIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "afterId")

  override fun fromJson(reader: JsonReader): Pagination {
    var afterId: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> afterId = afterIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Pagination(
        afterId = afterId
    )
  }

  override fun toJson(writer: JsonWriter, value: Pagination?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("after_id")
    afterIdAdapter.toJson(writer, value.afterId)
    writer.endObject()
  }

  /**
   * 50 is 21 + 28 + 1, the length of GeneratedJsonAdapter(PaginatedResponse.Pagination).
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("PaginatedResponse.Pagination").append(')')
  }
}
