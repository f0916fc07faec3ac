/*
 * Converts Topic to and from a JSON object with Moshi, one field at a time. fromJson matches each
 * key against the options table and stores the value in a local that starts as null, then builds
 * the Topic once the object ends. toJson writes the seven keys in a fixed order. One nullable
 * string adapter handles every field, so whether null values appear in the output depends on the
 * writer's serializeNulls setting.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * @see Topic
 */
class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {
    /**
     * selectName returns a key's position in this list, so reordering these names means reordering
     * the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "url",
        "thumbnail_url",
        "open_datetime",
        "new",
        "movie",
        "category"
    )

    /**
     * The last argument only labels error messages; this one adapter is reused for all seven
     * fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(Topic)"

    override fun fromJson(reader: JsonReader): Topic {
        reader.beginObject()
        var title: String? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var openDateTime: String? = null
        var new: String? = null
        var movie: String? = null
        var category: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and its name is not consumed, so both the name and its value
            // must be skipped before the loop moves on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> url = stringAdapter.fromJson(reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader)
                3 -> openDateTime = stringAdapter.fromJson(reader)
                4 -> new = stringAdapter.fromJson(reader)
                5 -> movie = stringAdapter.fromJson(reader)
                6 -> category = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys that never appeared stay null, so {"title":"a"} yields a Topic with only title set.
        return Topic(title, url, thumbnailUrl, openDateTime, new, movie,category)
    }

    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            // A null value is rejected here; callers that need nulls wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("thumbnail_url")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("open_datetime")
        stringAdapter.toJson(writer, value_.openDateTime)
        writer.name("new")
        stringAdapter.toJson(writer, value_.new)
        writer.name("movie")
        stringAdapter.toJson(writer, value_.movie)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
