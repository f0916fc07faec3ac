/*
 * Reads and writes BookmarkList objects. It uses a string adapter for race_id and Moshi's
 * List<Horse> adapter for the horse array, so each Horse element goes to whatever adapter Moshi
 * has for Horse.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookmarkListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookmarkList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "race_id", "horse"
    )
    private val raceIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "raceId"
    )
    private val horseAdapter: JsonAdapter<List<Horse>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Horse::class.java
        ), emptySet(), "horse"
    )

    /**
     * A missing race_id or horse key leaves that property null instead of failing. Unknown keys
     * are skipped whole, nested objects or arrays included, because skipValue consumes the full
     * value.
     */
    override fun fromJson(reader: JsonReader): BookmarkList {
        reader.beginObject()
        var raceId: String? = null
        var horse: List<Horse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    raceId = this.raceIdAdapter.fromJson(reader)
                }

                1 -> horse = this.horseAdapter.fromJson(reader)
            }
        }
        // Must run after the loop stops at the closing brace; without it the reader would still be
        // inside this object.
        reader.endObject()
        return BookmarkList(
            raceId = raceId,
            horse = horse
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("race_id")
        raceIdAdapter.toJson(writer, value.raceId)
        writer.name("horse")
        horseAdapter.toJson(writer, value.horse)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 matches the length of GeneratedJsonAdapter(BookmarkList), which is 20 plus 14.
        return buildString(34) { append("GeneratedJsonAdapter(BookmarkList)") }
    }

}
