package jp.co.welrefen.base.api.common

import jp.co.welrefen.base.api.common.PaginatedResponse.Pagination
import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import app.response.e_2

/**
 * afterId is read as a boxed Long, so a missing after_id stays null rather than zero.
 */
class PaginatedResponse_PaginationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Pagination>() {
  private val options: e_2 =
      e_2.z("after_id")

  private val afterIdAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "afterId")

  /**
   * Only after_id is read. Other keys are skipped, and a repeated after_id keeps its last value.
   */
  override fun fromJson(reader: JsonReader): Pagination {
    var afterId: Long? = null

    reader.c()
    while (reader.m()) {
      when (reader.C(options)) {
        0 -> afterId = afterIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name: skip it and its value
          reader.H()
          reader.I()
        }
      }
    }
    reader.h()
    return Pagination(
        afterId = afterId
    )
  }

  /**
   * A null Pagination throws instead of being written.
   */
  override fun toJson(writer: JsonWriter, value: Pagination?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.c()
    writer.h("after_id")
    afterIdAdapter.toJson(writer, value.afterId)
    writer.e()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("PaginatedResponse.Pagination").append(')')
  }
}
