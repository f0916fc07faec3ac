/*
 * Reads and writes BookmarkHorse objects for Moshi. The bookmark array goes to Moshi's
 * List<Bookmark> adapter, which reaches BookmarkJsonAdapter for each element. The horse_list array
 * goes to a List<String> adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookmarkHorseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookmarkHorse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bookmark", "horse_list"
    )
    private val bookmarkListAdapter: JsonAdapter<List<Bookmark>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Bookmark::class.java
        ), emptySet(), "bookmark"
    )
    private val horseListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "horseList"
    )

    /**
     * Keys are matched by their index in options: bookmark is 0 and horse_list is 1. Unknown keys
     * are skipped, and missing ones stay null. The object is built first and endObject runs in
     * also, so the closing brace is consumed before the value goes back to the caller.
     */
    override fun fromJson(reader: JsonReader): BookmarkHorse {
        reader.beginObject()
        var horseList: List<String>? = null
        var bookmarkList: List<Bookmark>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> bookmarkList = bookmarkListAdapter.fromJson(reader)
                1 -> horseList = horseListAdapter.fromJson(reader)
            }
        }
        return BookmarkHorse(
            bookmark = bookmarkList,
            horseList = horseList
        ).also { reader.endObject() }
    }

    override fun toJson(writer: JsonWriter, value: BookmarkHorse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookmark")
        bookmarkListAdapter.toJson(writer, value.bookmark)
        writer.name("horse_list")
        horseListAdapter.toJson(writer, value.horseList)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 35 equals the length of GeneratedJsonAdapter(BookmarkHorse), which is 20 plus
        // 15.
        return buildString(35) { append("GeneratedJsonAdapter(BookmarkHorse)") }
    }
}
