/*
 * Converts GameForecast to and from JSON, requiring image_url to be present and non-null while the
 * other four string keys may be absent or null. Parsing collects each key into a local and builds
 * the object after the closing brace is consumed. Writing emits the five keys in table order
 * through one shared String adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter of [GameForecast].
 */
class GameForecastJsonAdapter(moshi: Moshi) : JsonAdapter<GameForecast>() {

  private val options = JsonReader.Options.of(
    "image_url", "url",
    "betting_ticket", "expectation", "regional_races"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "url")

  override fun fromJson(reader: JsonReader): GameForecast {
    reader.beginObject()

    var imageUrl: String? = null
    var url: String? = null
    var bettingTicket: String? = null
    var expectation: String? = null
    var regionalRaces: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for image_url fails here at once, with an unexpected-null error
        // naming both ImageUrl and image_url, so it never reaches the non-null constructor
        // parameter.
        0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ImageUrl",
          "image_url", reader)
        1 -> url = this.stringAdapter.fromJson(reader)
        2 -> bettingTicket = this.stringAdapter.fromJson(reader)
        3 -> expectation = this.stringAdapter.fromJson(reader)
        4 -> regionalRaces = this.stringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    // A null imageUrl here can only mean the key never appeared, because a null value already
    // threw inside the loop, so the error is reported as a missing property. For example,
    // {"url":"x"} fails here, while {"image_url":null} fails in the loop.
    return GameForecast(imageUrl ?: throw Util.missingProperty("ImageUrl", "image_url",
        reader), url, bettingTicket, expectation, regionalRaces)
  }

  override fun toJson(writer: JsonWriter,
      value_: GameForecast?) {
    // Null input is refused here; wrap with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.ImageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("betting_ticket")
    stringAdapter.toJson(writer, value_.betting_ticket)
    writer.name("expectation")
    stringAdapter.toJson(writer, value_.expectation)
    writer.name("regional_races")
    stringAdapter.toJson(writer, value_.regional_races)
    writer.endObject()
  }

  /**
   * Capacity 34 is the result length: a 21-character prefix, 12 for GameForecast and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GameForecast").append(')') }
}
