/*
 * Converts News to and from JSON, mapping seven snake_case keys such as article_id and
 * open_datetime onto the camelCase properties. fromJson walks the object once, stores each matched
 * value in a nullable local and skips unknown keys. It then builds News from whatever was found,
 * so no key is required. toJson emits the properties under the same keys, in the order of the
 * options table.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NewsJsonAdapter(moshi: Moshi) : JsonAdapter<News>() {
  /**
   * selectName returns an index into this table; for example, "title" gives 3 and lands in the
   * title branch. Reordering entries without changing the when branches would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article_id", "article_type",
      "article_type_str", "title", "open_datetime", "thumbnail_url", "premium")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "articleId")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("News").append(')') }

  public override fun fromJson(reader: JsonReader): News {
    reader.beginObject()
    var articleId: String? = null
    var articleType: String? = null
    var articleTypeStr: String? = null
    var title: String? = null
    var openDatetime: String? = null
    var thumbnailUrl: String? = null
    var premium: String? = null
    // A key that repeats in the input is decoded each time, and the later value replaces the
    // earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> articleId = stringAdapter.fromJson(reader)
        1 -> articleType = stringAdapter.fromJson(reader)
        2 -> articleTypeStr = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> openDatetime = stringAdapter.fromJson(reader)
        5 -> thumbnailUrl = stringAdapter.fromJson(reader)
        6 -> premium = stringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing keys leave their local null, which News accepts, so an empty object {} yields a News
    // with every field null.
    return News(
        articleId = articleId,
        articleType = articleType,
        articleTypeStr = articleTypeStr,
        title = title,
        openDatetime = openDatetime,
        thumbnailUrl = thumbnailUrl,
        premium = premium
    )
  }

  public override fun toJson(writer: JsonWriter, value_: News?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_id")
    this.stringAdapter.toJson(writer, value_.articleId)
    writer.name("article_type")
    this.stringAdapter.toJson(writer, value_.articleType)
    writer.name("article_type_str")
    this.stringAdapter.toJson(writer, value_.articleTypeStr)
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("open_datetime")
    this.stringAdapter.toJson(writer, value_.openDatetime)
    writer.name("thumbnail_url")
    this.stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("premium")
    this.stringAdapter.toJson(writer, value_.premium)
    writer.endObject()
  }
}
