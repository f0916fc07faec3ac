/*
 * Reads and writes a DataList as a JSON object with four string keys, using one String adapter
 * from the given Moshi for all four values. fromJson matches each key against options by position
 * and skips unknown keys along with their values. Properties whose keys are absent are left null.
 * toJson rejects a null DataList and writes all four keys in table order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DataList>() {
    /**
     * Order matters here: "win_rate" is entry 3, so selectName returns 2 for it and branch 2 fills
     * winRate.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "result", "win_rate", "fukusho_rate")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    /**
     * The capacity of 30 is exactly the length of the appended text.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(DataList)")
        }

    override fun fromJson(reader: JsonReader): DataList {
        reader.beginObject()
        var title: String? = null
        var result: String? = null
        var winRate: String? = null
        var fukushoRate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)

                1 -> result = stringAdapter.fromJson(reader)

                2 -> winRate = stringAdapter.fromJson(reader)

                3 -> fukushoRate = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataList(
            title = title,
            result = result,
            winRate = winRate,
            fukushoRate = fukushoRate,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DataList?,
    ) {
        // A null DataList throws here; wrap this adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("win_rate")
        stringAdapter.toJson(writer, value_.winRate)
        writer.name("fukusho_rate")
        stringAdapter.toJson(writer, value_.fukushoRate)
        writer.endObject()
    }
}
