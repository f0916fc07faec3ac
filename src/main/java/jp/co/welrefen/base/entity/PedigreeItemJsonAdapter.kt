/*
 * Converts PedigreeItem to and from a JSON object with the keys horse_id and horse_name, reading
 * and writing both through one shared nullable String adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PedigreeItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PedigreeItem>() {
    /**
     * Index order here fixes the branch numbers below: 0 is horse_id and 1 is horse_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("horse_id", "horse_name")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "horseId")

    override fun fromJson(reader: JsonReader): PedigreeItem {
        reader.beginObject()
        // Both start null, so a key that is absent, or present with JSON null, leaves that field
        // null rather than failing.
        var horseId: String? = null
        var horseName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> horseId = stringAdapter.fromJson(reader)
                1 -> horseName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PedigreeItem(
            horseId = horseId,
            horseName = horseName
        )
    }

    override fun toJson(writer: JsonWriter, value_: PedigreeItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("horse_id")
        stringAdapter.toJson(writer, value_.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value_.horseName)
        writer.endObject()
    }

    /**
     * 34 is only the builder's starting capacity; it matches the label's length of 21 + 12 + 1
     * characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PedigreeItem").append(')')
    }
}
