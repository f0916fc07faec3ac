/*
 * Converts one Bookmark to and from a three-key JSON object, with a single string adapter serving
 * all three keys. Reading follows the same steps as the other adapters here: match each key by
 * option index, skip unknown keys, then close the object and build the value.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookmarkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Bookmark>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "horse_id",
        "horse_name",
        "memo"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "horseId"
    )

    override fun fromJson(reader: JsonReader): Bookmark {
        reader.beginObject()
        var horseId: String? = null
        var horseName: String? = null
        var memo: String? = null
        while (reader.hasNext()) {
            // Index 0 is horse_id, 1 is horse_name and 2 is memo, following the options order. If
            // a key repeats, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                // unknown key
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    horseId = this.stringAdapter.fromJson(reader)
                }

                1 -> {
                    horseName = this.stringAdapter.fromJson(reader)
                }

                2 -> {
                    memo = this.stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Bookmark(
            horseId = horseId,
            horseName = horseName,
            memo = memo
        )
    }

    override fun toJson(writer: JsonWriter, value: Bookmark?) {
        // Refuses a null Bookmark instead of writing JSON null. All three keys are always written,
        // in option order.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("horse_id")
        stringAdapter.toJson(writer, value.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value.horseName)
        writer.name("memo")
        stringAdapter.toJson(writer, value.memo)
        writer.endObject()
    }

    override fun toString(): String {
        // 30 is the length of the text: 20 characters plus 10.
        return buildString(30) { append("GeneratedJsonAdapter(Bookmark)") }
    }


}
