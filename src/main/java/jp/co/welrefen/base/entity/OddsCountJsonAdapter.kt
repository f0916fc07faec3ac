/*
 * Reads and writes an OddsCount as a JSON object with the keys create_time and update_count.
 * fromJson matches each key through the options table, parses create_time with a Long adapter and
 * update_count with an Int adapter, and skips unknown keys. It fails if either key is absent or
 * holds null. toJson always writes both keys in that order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OddsCountJsonAdapter(moshi: Moshi) : JsonAdapter<OddsCount>() {

  private val options: JsonReader.Options =
      JsonReader.Options.of("create_time", "update_count")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "createTime")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "updateCount")

  override fun fromJson(reader: JsonReader): OddsCount {
    var createTime: Long? = null
    var updateCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so only the last occurrence reaches the
      // result.
      when (reader.selectName(options)) {
        0 -> createTime =
            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createTime",
                "create_time", reader)
        1 -> updateCount =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateCount",
                "update_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return OddsCount(createTime = createTime ?: throw Util.missingProperty("createTime",
        "create_time", reader), updateCount = updateCount ?: throw Util.missingProperty("updateCount",
        "update_count", reader))
  }

  override fun toJson(writer: JsonWriter, value_: OddsCount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("create_time")
    longAdapter.toJson(writer, value_.createTime)
    writer.name("update_count")
    intAdapter.toJson(writer, value_.updateCount)
    writer.endObject()
  }

  /**
   * The capacity 31 is the length of the finished string: 21 characters of prefix, 9 of class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OddsCount").append(')') }
}
