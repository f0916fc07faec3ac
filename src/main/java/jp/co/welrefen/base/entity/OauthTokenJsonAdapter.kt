/*
 * Reads and writes an OauthToken as a JSON object with the keys access_token and refresh_token.
 * fromJson scans the keys once, keeps the last value seen for each, skips any other key, and
 * builds the token only when both are present and non-null; toJson writes both keys in that fixed
 * order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OauthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<OauthToken>() {

  /**
   * selectName yields the position in this list, 0 for access_token and 1 for refresh_token, or -1
   * for any other key; reordering it swaps the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "refresh_token")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  override fun fromJson(reader: JsonReader): OauthToken {
    var accessToken: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
                "access_token", reader)
        1 -> refreshToken =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken",
                "refresh_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A key that never appeared leaves its local null, which throws the missingProperty error
    // here.
    return OauthToken(accessToken = accessToken ?: throw Util.missingProperty("accessToken",
        "access_token", reader), refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
        "refresh_token", reader))
  }

  override fun toJson(writer: JsonWriter, value_: OauthToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OauthToken").append(')') }
}
