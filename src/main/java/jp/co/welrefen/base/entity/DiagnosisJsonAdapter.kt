/*
 * Reads and writes Diagnosis as a flat JSON object of five nullable strings, all through one
 * String adapter obtained from Moshi. fromJson matches names by index against the options table
 * and tolerates missing or unknown keys. toJson writes the five keys in table order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter of [Diagnosis].
 */
class DiagnosisJsonAdapter(moshi: Moshi) : JsonAdapter<Diagnosis>() {

  /**
   * Each name's index in this table is its branch number in fromJson.
   */
  private val options = JsonReader.Options.of(
    "author_name",
    "author_title", "photo_url", "caption", "comment"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "authorName")

  override fun fromJson(reader: JsonReader): Diagnosis {
    reader.beginObject()

    var authorName: String? = null
    var authorTitle: String? = null
    var photoUrl: String? = null
    var caption: String? = null
    var comment: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown names are skipped along with their values, so extra keys in the input do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> authorName = this.stringAdapter.fromJson(reader)
        1 -> authorTitle = this.stringAdapter.fromJson(reader)
        2 -> photoUrl = this.stringAdapter.fromJson(reader)
        3 -> caption = this.stringAdapter.fromJson(reader)
        4 -> comment = this.stringAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    // Keys that never appear leave their fields null, so an empty object {} yields a Diagnosis
    // with all five fields null.
    return Diagnosis(authorName, authorTitle, photoUrl, caption, comment)
  }

  override fun toJson(writer: JsonWriter,
      value_: Diagnosis?) {
    // Requires a non-null value; wrap with nullSafe() to accept null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("author_name")
    stringAdapter.toJson(writer, value_.authorName)
    writer.name("author_title")
    stringAdapter.toJson(writer, value_.authorTitle)
    writer.name("photo_url")
    stringAdapter.toJson(writer, value_.photoUrl)
    writer.name("caption")
    stringAdapter.toJson(writer, value_.caption)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  /**
   * Capacity 31 is the exact result length: a 21-character prefix, 9 for Diagnosis and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Diagnosis").append(')') }
}
