/*
 * Handles the top of a three-level nesting: a BookmarkRaceList object whose bookmark array holds
 * BookmarkList objects. Moshi decodes each of those through BookmarkListJsonAdapter, which in turn
 * decodes its Horse list. Reading stops at the closing brace, and writing always emits race_list
 * and then bookmark.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BookmarkRaceListJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BookmarkRaceList>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "race_list", "bookmark"
    )
    private val raceListAdapter: JsonAdapter<List<String>?> = moshi.adapter(
            Types.newParameterizedType(
                    List::class.java,
                    String::class.java
            ), emptySet(), "raceList"
    )
    private val bookmarkAdapter: JsonAdapter<List<BookmarkList>?> = moshi.adapter(
            Types.newParameterizedType(
                    List::class.java,
                    BookmarkList::class.java
            ), emptySet(), "bookmark"
    )

    override fun fromJson(reader: JsonReader): BookmarkRaceList {
        reader.beginObject()
        var raceList: List<String>? = null
        var bookmark: List<BookmarkList>? = null
        while (reader.hasNext()) {
            // Option index 0 is race_list and 1 is bookmark. A result of -1 covers any other name,
            // which is skipped together with its value so the loop can go on to the next key.
            when (reader.selectName(options)) {
                // unknown key
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> raceList = raceListAdapter.fromJson(reader)
                1 -> bookmark = bookmarkAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return BookmarkRaceList(
                raceList = raceList,
                bookmark = bookmark
        )
    }

    override fun toJson(writer: JsonWriter, value: BookmarkRaceList?) {
        // Null input is rejected with NullPointerException; calling nullSafe() on this adapter
        // lets a null be written instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("race_list")
        raceListAdapter.toJson(writer, value.raceList)
        writer.name("bookmark")
        bookmarkAdapter.toJson(writer, value.bookmark)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the length of GeneratedJsonAdapter(BookmarkRaceList), which is 20 plus 18.
        return buildString(38) { append("GeneratedJsonAdapter(BookmarkRaceList)") }
    }
}
