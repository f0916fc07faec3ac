/*
 * Reads and writes a LatestInformation as a JSON object with information_id and title, both
 * through one String adapter obtained from Moshi. fromJson accepts the two keys in any order,
 * skips unknown keys with their values and leaves absent ones null. toJson throws on a null object
 * and otherwise writes both names in that order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LatestInformationJsonAdapter(moshi: Moshi) : JsonAdapter<LatestInformation>() {
    /**
     * Index 0 is information_id and 1 is title, as the when branches below expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("information_id", "title")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "informationId")

    override fun fromJson(reader: JsonReader): LatestInformation? {
        reader.beginObject()
        var informationId: String? = null
        var title: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> informationId = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LatestInformation(informationId, title)
    }

    override fun toJson(writer: JsonWriter, value_: LatestInformation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("information_id")
        stringAdapter.toJson(writer, value_.informationId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * 39 is 20 for GeneratedJsonAdapter, 17 for LatestInformation and 2 parentheses.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(LatestInformation)") }
    }
}
