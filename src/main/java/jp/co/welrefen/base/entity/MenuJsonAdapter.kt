/*
 * Converts Menu to and from JSON and requires id, isCheck, title and url to be present and
 * non-null. fromJson collects each value into a nullable local and fails as soon as a key carries
 * JSON null. It fails again at construction if any key never appeared. toJson writes the four keys
 * from the non-null properties, with one adapter per value type.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isCheck", "title", "url")

  private val nullableLongAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isCheck")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Menu").append(')') }

  public override fun fromJson(reader: JsonReader): Menu {
    reader.beginObject()
    var id: Long? = null
    var isCheck: Boolean? = null
    var title: String? = null
    var image_url: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          // A present key with a null value is rejected here, before the missing-key check could
          // confuse it with absence.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          isCheck = booleanAdapter.fromJson(reader)
          if (isCheck == null) {
            throw Util.unexpectedNull("isCheck", "isCheck", reader)
          }
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        3 -> {
          image_url = stringAdapter.fromJson(reader)
          if (image_url == null) {
            // The property image_url and the JSON key url differ, so both names go into the error.
            throw Util.unexpectedNull("image_url", "url", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, and the elvis throws
    // missingProperty. For example, {"id":1,"isCheck":true,"title":"A"} fails on image_url, the
    // first absent one in argument order.
    return Menu(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isCheck = isCheck ?: throw Util.missingProperty("isCheck", "isCheck", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image_url = image_url ?: throw Util.missingProperty("image_url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Menu?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("isCheck")
    this.booleanAdapter.toJson(writer, value_.isCheck)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    this.stringAdapter.toJson(writer, value_.image_url)
    writer.endObject()
  }
}
