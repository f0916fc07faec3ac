/*
 * Reads and writes Comment objects as JSON with Moshi. fromJson collects the four keys into locals
 * and builds the Comment after endObject. toJson writes them back in a fixed order. One String
 * adapter handles every value in both directions.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentJsonAdapter(moshi: Moshi) : JsonAdapter<Comment>() {
    /**
     * Positions in this list are the indices selectName returns: commentator 0, evaluation 1,
     * question 2, answer 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "commentator",
            "evaluation",
            "question",
            "answer")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "commentator")

    override fun fromJson(reader: JsonReader): Comment {
        // Locals start null, so any key missing from the object gives a null property.
        var commentator: String? = null
        var evaluation: String? = null
        var question: String? = null
        var answer: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> commentator = stringAdapter.fromJson(reader)
                1 -> evaluation = stringAdapter.fromJson(reader)
                2 -> question = stringAdapter.fromJson(reader)
                3 -> answer = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned on the
                    // next key, even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Comment(
                commentator = commentator,
                evaluation = evaluation,
                question = question,
                answer = answer
        )
    }

    /**
     * Passing null throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentator")
        stringAdapter.toJson(writer, value.commentator)
        writer.name("evaluation")
        stringAdapter.toJson(writer, value.evaluation)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("answer")
        stringAdapter.toJson(writer, value.answer)
        writer.endObject()
    }

    /**
     * The result is GeneratedJsonAdapter(Comment); 29 only sizes the builder.
     */
    override fun toString(): String = kotlin.text.buildString(29) {
        append("GeneratedJsonAdapter(").append("Comment").append(')')
    }
}
