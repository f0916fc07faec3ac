/*
 * Converts AppConfigAndroid to and from a JSON object. The two string keys share one String
 * adapter, while require and maintenance each go to the adapter Moshi supplies for its type.
 * Reading fills four locals as keys arrive, skips unknown keys and builds the object with named
 * arguments after endObject. Writing emits store, cookie, require and maintenance in that order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AppConfigAndroidJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigAndroid>() {
  /**
   * Positions 0 to 3 here are the cases in fromJson; reordering one without the other sends values
   * to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("store", "cookie", "require",
      "maintenance")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "store")

  private val requireAdapter: JsonAdapter<Require?> = moshi.adapter(Require::class.java,
      emptySet(), "require")

  private val maintenanceAdapter: JsonAdapter<Maintenance?> = moshi.adapter(
      Maintenance::class.java, emptySet(), "maintenance")

  override fun fromJson(reader: JsonReader): AppConfigAndroid {
    reader.beginObject()
    var store: String? = null
    var cookie: String? = null
    var require: Require? = null
    var maintenance: Maintenance? = null
    // All four fields are nullable, so absent keys leave null and nothing here rejects a missing
    // section.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            store = stringAdapter.fromJson(reader)
        }
        1 -> {
            cookie = stringAdapter.fromJson(reader)
        }
        2 -> {
            require = requireAdapter.fromJson(reader)
        }
        3 -> {
            maintenance = maintenanceAdapter.fromJson(reader)
        }
        -1 ->  {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppConfigAndroid(
        store = store,
        cookie = cookie,
        require = require,
        maintenance = maintenance,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigAndroid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("store")
    stringAdapter.toJson(writer, value_.store)
    writer.name("cookie")
    stringAdapter.toJson(writer, value_.cookie)
    writer.name("require")
    requireAdapter.toJson(writer, value_.require)
    writer.name("maintenance")
    maintenanceAdapter.toJson(writer, value_.maintenance)
    writer.endObject()
  }

  /**
   * 38 equals 21 prefix characters plus 16 for the name plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AppConfigAndroid").append(')')
    }
}
