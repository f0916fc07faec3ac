/*
 * Converts ContentTraining objects to and from JSON objects with 27 string-valued keys, matching
 * each key against a fixed name table and writing the keys back in that same order. One String
 * adapter, built once from the given Moshi instance, handles every value in both directions.
 * fromJson gathers the values into local variables and skips keys that are not in the table. It
 * builds the object only after the closing brace, so properties whose keys are absent stay null.
 * toJson refuses a null object and always emits all 27 keys.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentTrainingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentTraining>() {
    /**
     * A key's position in this list is the index that selectName returns, so the list must stay in
     * step with the branches in fromJson. For example, "rate1" is entry 17 and is handled by
     * branch 16. Inserting or moving a key here without renumbering those branches would put
     * values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "training_date",
        "youbi",
        "course",
        "baba",
        "noriyaku",
        "ashiiro",
        "time1",
        "time2",
        "time3",
        "time4",
        "time5",
        "lap1",
        "lap2",
        "lap3",
        "lap4",
        "lap5",
        "rate1",
        "rate2",
        "rate3",
        "rate4",
        "rate5",
        "ichi",
        "hyoka_comment",
        "hyoka_value",
        "heisou1",
        "heisou2",
        "heisou3",
    )

    /**
     * This one adapter serves all 27 properties because each one is a nullable String.
     * "trainingDate" is passed to Moshi as the field name for the lookup, but the adapter is not
     * limited to that field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "trainingDate",
        )

    /**
     * The capacity of 37 is exactly the length of the appended text, so the builder never has to
     * grow.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(ContentTraining)")
        }

    override fun fromJson(reader: JsonReader): ContentTraining {
        // This throws unless the reader is positioned at the start of a JSON object.
        reader.beginObject()
        var trainingDate: String? = null
        var youbi: String? = null
        var course: String? = null
        var baba: String? = null
        var noriyaku: String? = null
        var ashiiro: String? = null
        var time1: String? = null
        var time2: String? = null
        var time3: String? = null
        var time4: String? = null
        var time5: String? = null
        var lap1: String? = null
        var lap2: String? = null
        var lap3: String? = null
        var lap4: String? = null
        var lap5: String? = null
        var rate1: String? = null
        var rate2: String? = null
        var rate3: String? = null
        var rate4: String? = null
        var rate5: String? = null
        var ichi: String? = null
        var hyokaComment: String? = null
        var hyokaValue: String? = null
        var heisou1: String? = null
        var heisou2: String? = null
        var heisou3: String? = null
        // Keys may arrive in any order. If a key appears twice, its property keeps the value read
        // last, because each branch simply overwrites its local variable.
        while (reader.hasNext()) {
            // Returns the index of the next name in options, or -1 when that name is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> trainingDate = stringAdapter.fromJson(reader)

                1 -> youbi = stringAdapter.fromJson(reader)

                2 -> course = stringAdapter.fromJson(reader)

                3 -> baba = stringAdapter.fromJson(reader)

                4 -> noriyaku = stringAdapter.fromJson(reader)

                5 -> ashiiro = stringAdapter.fromJson(reader)

                6 -> time1 = stringAdapter.fromJson(reader)

                7 -> time2 = stringAdapter.fromJson(reader)

                8 -> time3 = stringAdapter.fromJson(reader)

                9 -> time4 = stringAdapter.fromJson(reader)

                10 -> time5 = stringAdapter.fromJson(reader)

                11 -> lap1 = stringAdapter.fromJson(reader)

                12 -> lap2 = stringAdapter.fromJson(reader)

                13 -> lap3 = stringAdapter.fromJson(reader)

                14 -> lap4 = stringAdapter.fromJson(reader)

                15 -> lap5 = stringAdapter.fromJson(reader)

                16 -> rate1 = stringAdapter.fromJson(reader)

                17 -> rate2 = stringAdapter.fromJson(reader)

                18 -> rate3 = stringAdapter.fromJson(reader)

                19 -> rate4 = stringAdapter.fromJson(reader)

                20 -> rate5 = stringAdapter.fromJson(reader)

                21 -> ichi = stringAdapter.fromJson(reader)

                22 -> hyokaComment = stringAdapter.fromJson(reader)

                23 -> hyokaValue = stringAdapter.fromJson(reader)

                24 -> heisou1 = stringAdapter.fromJson(reader)

                25 -> heisou2 = stringAdapter.fromJson(reader)

                26 -> heisou3 = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value under an unknown name can be any JSON, including a nested object
                    // or array. skipValue consumes all of it, so the loop resumes at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must come after the loop so that the reader ends up past
        // this object for whatever reads next.
        reader.endObject()
        // Any key that never appeared leaves its local at null, and the object is built with null
        // there. For example, JSON containing only "training_date" yields an object whose other 26
        // properties are null.
        return ContentTraining(
            trainingDate = trainingDate,
            youbi = youbi,
            course = course,
            baba = baba,
            noriyaku = noriyaku,
            ashiiro = ashiiro,
            time1 = time1,
            time2 = time2,
            time3 = time3,
            time4 = time4,
            time5 = time5,
            lap1 = lap1,
            lap2 = lap2,
            lap3 = lap3,
            lap4 = lap4,
            lap5 = lap5,
            rate1 = rate1,
            rate2 = rate2,
            rate3 = rate3,
            rate4 = rate4,
            rate5 = rate5,
            ichi = ichi,
            hyokaComment = hyokaComment,
            hyokaValue = hyokaValue,
            heisou1 = heisou1,
            heisou2 = heisou2,
            heisou3 = heisou3,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ContentTraining?,
    ) {
        // A null is rejected here rather than written. As the message says, callers that need to
        // write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spellings as in options, so output from this method reads
        // back through fromJson into the same properties.
        writer.beginObject()
        writer.name("training_date")
        stringAdapter.toJson(writer, value_.trainingDate)
        writer.name("youbi")
        stringAdapter.toJson(writer, value_.youbi)
        writer.name("course")
        stringAdapter.toJson(writer, value_.course)
        writer.name("baba")
        stringAdapter.toJson(writer, value_.baba)
        writer.name("noriyaku")
        stringAdapter.toJson(writer, value_.noriyaku)
        writer.name("ashiiro")
        stringAdapter.toJson(writer, value_.ashiiro)
        writer.name("time1")
        stringAdapter.toJson(writer, value_.time1)
        writer.name("time2")
        stringAdapter.toJson(writer, value_.time2)
        writer.name("time3")
        stringAdapter.toJson(writer, value_.time3)
        writer.name("time4")
        stringAdapter.toJson(writer, value_.time4)
        writer.name("time5")
        stringAdapter.toJson(writer, value_.time5)
        writer.name("lap1")
        stringAdapter.toJson(writer, value_.lap1)
        writer.name("lap2")
        stringAdapter.toJson(writer, value_.lap2)
        writer.name("lap3")
        stringAdapter.toJson(writer, value_.lap3)
        writer.name("lap4")
        stringAdapter.toJson(writer, value_.lap4)
        writer.name("lap5")
        stringAdapter.toJson(writer, value_.lap5)
        writer.name("rate1")
        stringAdapter.toJson(writer, value_.rate1)
        writer.name("rate2")
        stringAdapter.toJson(writer, value_.rate2)
        writer.name("rate3")
        stringAdapter.toJson(writer, value_.rate3)
        writer.name("rate4")
        stringAdapter.toJson(writer, value_.rate4)
        writer.name("rate5")
        stringAdapter.toJson(writer, value_.rate5)
        writer.name("ichi")
        stringAdapter.toJson(writer, value_.ichi)
        writer.name("hyoka_comment")
        stringAdapter.toJson(writer, value_.hyokaComment)
        writer.name("hyoka_value")
        stringAdapter.toJson(writer, value_.hyokaValue)
        writer.name("heisou1")
        stringAdapter.toJson(writer, value_.heisou1)
        writer.name("heisou2")
        stringAdapter.toJson(writer, value_.heisou2)
        writer.name("heisou3")
        stringAdapter.toJson(writer, value_.heisou3)
        writer.endObject()
    }
}
