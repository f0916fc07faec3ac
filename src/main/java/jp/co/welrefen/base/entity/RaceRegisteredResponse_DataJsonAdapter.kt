/*
 * Reads and writes RaceRegisteredResponse.Data JSON objects the same way as the outer response
 * adapter. Keys are matched by index against a fixed option table, every value goes through one
 * shared String adapter, and unknown keys are skipped. Keys absent from the input stay null, while
 * toJson writes all three keys in fixed order and rejects a null value itself.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RaceRegisteredResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<RaceRegisteredResponse.Data>() {

    /**
     * The order fixes the indices used in fromJson: 0 is label_name, 1 is label_color, 2 is memo.
     */
    private val options = JsonReader.Options.of("label_name", "label_color", "memo")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "labelName")

    override fun fromJson(reader: JsonReader): RaceRegisteredResponse.Data {
        var labelName: String? = null
        var labelColor: String? = null
        var memo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> labelName = stringAdapter.fromJson(reader)
                1 -> labelColor = stringAdapter.fromJson(reader)
                2 -> memo = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaceRegisteredResponse.Data(
            labelName = labelName,
            labelColor = labelColor,
            memo = memo
        )
    }

    override fun toJson(writer: JsonWriter, value: RaceRegisteredResponse.Data?) {
        if (value == null) {
            // A null top-level value is refused here, so a caller that needs null output must wrap
            // this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("label_name")
        stringAdapter.toJson(writer, value.labelName)
        writer.name("label_color")
        stringAdapter.toJson(writer, value.labelColor)
        writer.name("memo")
        stringAdapter.toJson(writer, value.memo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RaceRegisteredResponse.Data)"
}
