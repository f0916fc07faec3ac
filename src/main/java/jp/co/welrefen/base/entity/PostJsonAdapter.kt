/*
 * Reads and writes Post as a JSON object with Moshi. fromJson collects the four known keys into
 * nullable locals, then builds the Post. It throws if any key was missing or held null, so it
 * never returns a partly filled Post. toJson writes the same four keys back, mapping publishAt to
 * publish_date.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Post>() {

    /**
     * Indices 0 to 3 drive the when branches in fromJson, so this order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "image",
        "publish_date"
    )

    /**
     * Uses the primitive long type to match the non-null Long id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType ,
        emptySet(),
        "id"
    )
    /**
     * Reused for title, image and publishAt, despite the single field name given here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * 26 = 21 for "GeneratedJsonAdapter(" + 4 for "Post" + 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(26) {
            append("GeneratedJsonAdapter(").append("Post").append(')')
        }

    override fun fromJson(reader: JsonReader): Post {
        reader.beginObject()

        // A local still null after the loop means its key was never seen, which triggers
        // missingProperty below.
        var id: Long? = null
        var title: String? = null
        var image:String? = null
        var publishAt:String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, without affecting the result.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the four keys fails at once with unexpectedNull, naming
                // both the Kotlin property and the JSON key.
                0 -> id = longAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )
                // Here the two names differ: publishAt is the property, publish_date the key in
                // the JSON.
                3 -> publishAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publishAt",
                    "publish_date",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when several keys are absent only the first is
        // reported, with id before title, image and publishAt.
        return Post(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader
            ),
            image = image ?: throw Util.missingProperty(
                "image",
                "image",
                reader
            ),
            publishAt = publishAt ?: throw Util.missingProperty(
                "publishAt",
                "publish_date",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Post?
    ) {
        // Writing a null Post throws; only a nullSafe() wrapper turns it into JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("publish_date")
        stringAdapter.toJson(writer, value.publishAt)
        writer.endObject()
    }
}
