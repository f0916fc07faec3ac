/*
 * Reads and writes Horse as a JSON object with keys horse_id, horse_name and memo, all through one
 * shared nullable String adapter. fromJson tolerates missing, null, repeated and unknown keys,
 * leaving missing ones null. toJson writes the three keys in that order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HorseJsonAdapter(moshi: Moshi) : JsonAdapter<Horse>() {
    /**
     * Index order here must match the when branches: horse_id 0, horse_name 1, memo 2.
     */
    val options: JsonReader.Options = JsonReader.Options.of("horse_id", "horse_name", "memo")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "horseId")
     /**
      * 27 equals the length of the appended text.
      */
     override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(Horse)")
    }
     override fun fromJson(reader: JsonReader): Horse {
        var horse_id: String? = null
        var horse_name: String? = null
        var memo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> horse_id = stringAdapter.fromJson(reader)
                1 -> horse_name = stringAdapter.fromJson(reader)
                2 -> memo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        return Horse(horse_id, horse_name, memo)
    }
     override fun toJson(writer: JsonWriter, value_: Horse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("horse_id")
        stringAdapter.toJson(writer, value_.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value_.horseName)
        writer.name("memo")
        stringAdapter.toJson(writer, value_.memo)
        writer.endObject()
    }
}
