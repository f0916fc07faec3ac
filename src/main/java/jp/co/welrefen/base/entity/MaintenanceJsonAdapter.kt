/*
 * Converts Maintenance values to and from JSON objects with the keys status, title and message,
 * all optional strings. fromJson reads the object once, matches each key by its index in options
 * and decodes the value with one shared String adapter. Unknown keys are skipped, and absent keys
 * stay null. toJson rejects a null Maintenance and writes the three keys in a fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MaintenanceJsonAdapter(moshi: Moshi) : JsonAdapter<Maintenance>() {
  /**
   * selectName returns a position in this list, so the when branches 0 to 2 rely on this exact
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "title", "message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Maintenance").append(')') }

  public override fun fromJson(reader: JsonReader): Maintenance {
    reader.beginObject()
    var status: String? = null
    var title: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = stringAdapter.fromJson(reader)
        1 -> title = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return Maintenance(
        status = status,
        title = title,
        message = message
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Maintenance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
