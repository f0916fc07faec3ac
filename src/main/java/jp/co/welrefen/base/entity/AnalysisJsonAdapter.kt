/*
 * Converts Analysis to and from a JSON object. fromJson walks the object's keys once, matches each
 * against the options table and routes its value through one shared String adapter into a local
 * variable. The Analysis is built only after the closing brace is consumed. toJson writes all
 * seven keys in a fixed order using the same adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AnalysisJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Analysis>() {
  /**
   * Index order here must match the when branches in fromJson: index 0 is comment and index 6 is
   * course.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("comment", "author", "evaluation", "distance", "speed", "power",
      "course")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): Analysis {
    reader.beginObject()
    var comment: String? = null
    var author: String? = null
    var evaluation: String? = null
    var distance: String? = null
    var speed: String? = null
    var power: String? = null
    var course: String? = null
    // A repeated key overwrites the earlier value, and a key never seen leaves its variable null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            comment = stringAdapter.fromJson(reader)
        }
        1 -> {
            author = stringAdapter.fromJson(reader)
        }
        2 -> {
            evaluation = stringAdapter.fromJson(reader)
        }
        3 -> {
            distance = stringAdapter.fromJson(reader)
        }
        4 -> {
            speed = stringAdapter.fromJson(reader)
        }
        5 -> {
            power = stringAdapter.fromJson(reader)
        }
        6 -> {
            course = stringAdapter.fromJson(reader)
        }
        -1 ->  {
          // selectName returned -1 for an unknown key, so both its name and its whole value,
          // nested or not, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Analysis(comment, author, evaluation, distance, speed, power, course)
  }

  /**
   * A null Analysis throws; each nullable field is still handed to the writer, whose
   * serializeNulls setting decides whether a null pair is kept.
   */
  override fun toJson(writer: JsonWriter, value_: Analysis?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("author")
    stringAdapter.toJson(writer, value_.author)
    writer.name("evaluation")
    stringAdapter.toJson(writer, value_.evaluation)
    writer.name("distance")
    stringAdapter.toJson(writer, value_.distance)
    writer.name("speed")
    stringAdapter.toJson(writer, value_.speed)
    writer.name("power")
    stringAdapter.toJson(writer, value_.power)
    writer.name("course")
    stringAdapter.toJson(writer, value_.course)
    writer.endObject()
  }

  /**
   * Capacity 30 fits the result exactly: 21 characters of prefix, 8 for the name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Analysis").append(')')
    }
}
