/*
 * Converts AppConfig to and from a JSON object, with appli as the one required key. Each of the
 * three keys has its own nested adapter, and global_navigation is read as a list of
 * GlobalNavigationResponse. fromJson collects values into locals and checks appli twice: once when
 * its value is read and once after the object closes. toJson rejects a null AppConfig and writes
 * android, appli and global_navigation in order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AppConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android", "appli",
      "global_navigation")

  private val androidAdapter: JsonAdapter<AppConfigAndroid?> =
      moshi.adapter(AppConfigAndroid::class.java, emptySet(), "android")

  private val appliAdapter: JsonAdapter<Appli> = moshi.adapter(Appli::class.java, emptySet(),
      "appli")

  private val globalNavigationResponseListAdapter:
      JsonAdapter<List<GlobalNavigationResponse>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, GlobalNavigationResponse::class.java),
      emptySet(), "globalNavigationResponse")

  override fun fromJson(reader: JsonReader): AppConfig {
    reader.beginObject()
    var android: AppConfigAndroid? = null
    var appli: Appli? = null
    var globalNavigationResponse: List<GlobalNavigationResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            android = androidAdapter.fromJson(reader)
        }
        1 -> {
            // An explicit JSON null for appli fails here at once with the JsonDataException that
            // Util.unexpectedNull builds, naming the property and the reader's path.
            appli = appliAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appli", "appli",
                reader)
        }
        2 -> {
            globalNavigationResponse = globalNavigationResponseListAdapter.fromJson(reader)
        }
        -1 ->  {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If appli never appeared, its local is still null and Util.missingProperty raises a
    // JsonDataException instead of building an AppConfig.
    return AppConfig(
        android = android,
        appli = appli ?: throw Util.missingProperty("appli", "appli", reader),
        globalNavigationResponse = globalNavigationResponse,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    androidAdapter.toJson(writer, value_.android)
    writer.name("appli")
    appliAdapter.toJson(writer, value_.appli)
    writer.name("global_navigation")
    globalNavigationResponseListAdapter.toJson(writer, value_.globalNavigationResponse)
    writer.endObject()
  }

  /**
   * 31 is exact: 21 prefix characters, 9 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AppConfig").append(')')
    }
}
