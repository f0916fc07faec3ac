/*
 * Converts MyRaces to and from a JSON object that holds only race_list. fromJson decodes that key
 * with a list adapter and ignores every other key, leaving raceIdList null when race_list is
 * absent. toJson writes race_list back from the property.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MyRacesJsonAdapter(moshi: Moshi) : JsonAdapter<MyRaces>() {
  private val options: JsonReader.Options = JsonReader.Options.of("race_list")

  /**
   * The parameterised type java.util.List<String> makes Moshi supply a list adapter whose elements
   * are decoded as strings.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java,
      String::class.java), emptySet(), "raceIdList")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MyRaces").append(')') }

  public override fun fromJson(reader: JsonReader): MyRaces {
    reader.beginObject()
    var raceIdList: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> raceIdList = listOfStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return MyRaces(
        raceIdList = raceIdList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MyRaces?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("race_list")
    this.listOfStringAdapter.toJson(writer, value_.raceIdList)
    writer.endObject()
  }
}
