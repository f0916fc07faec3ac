/*
 * Maps StableReportItem to and from a JSON object with six keys. One string adapter serves seq,
 * umaban and horse_id. Comment, Diagnosis and Previous each use the adapter Moshi supplies for
 * their class, so those adapters parse the nested objects inside this loop. Reading gathers each
 * field into a local, tolerates any key order and unknown keys, and builds the item once the
 * object closes. Writing emits the six keys in declaration order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StableReportItemJsonAdapter(moshi: Moshi) : JsonAdapter<StableReportItem>() {

    /**
     * Json Stable report options
     */
    private val options = JsonReader.Options.of("seq", "umaban", "horse_id", "comment", "diagnosis", "previous")

    /**
     * Json String adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "seq"
    )

    /**
     * Json Stable Report Comment adapter
     */
    private val commentAdapter: JsonAdapter<Comment?> = moshi.adapter(
        Comment::class.java,
        emptySet(),
        "comment"
    )

    /**
     * Json Stable Report Diagnosis adapter
     */
    private val diagnosisAdapter: JsonAdapter<Diagnosis?> = moshi.adapter(
        Diagnosis::class.java,
        emptySet(),
        "diagnosis"
    )

    /**
     * Json Stable Report Previous adapter
     */
    private val previousAdapter: JsonAdapter<Previous?> = moshi.adapter(
        Previous::class.java,
        emptySet(),
        "previous"
    )

    /**
     * Json Stable Report Object from json
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): StableReportItem {
        // Every field starts as null, so a key absent from the input yields a null property rather
        // than an error.
        var seq: String? = null
        var umaban: String? = null
        var horseId: String? = null
        var comment: Comment? = null
        var diagnosis: Diagnosis? = null
        var previous: Previous? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes 0 to 5 follow the options list. "horse_id" at index 2 fills horseId, the
            // only key whose JSON name differs from its property name.
            when (reader.selectName(options)) {
                0 -> seq = stringAdapter.fromJson(reader)
                1 -> umaban = stringAdapter.fromJson(reader)
                2 -> horseId = stringAdapter.fromJson(reader)
                // The nested adapter consumes the whole nested value, which leaves the reader at
                // the next name of this object.
                3 -> comment = commentAdapter.fromJson(reader)
                4 -> diagnosis = diagnosisAdapter.fromJson(reader)
                5 -> previous = previousAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StableReportItem(seq, umaban, horseId, comment, diagnosis, previous)
    }

    /**
     * to json
     *
     * @param writer is json writer
     * @param value is StableReportItem
     */
    override fun toJson(writer: JsonWriter, value: StableReportItem?) {
        // Null is refused rather than written; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("seq").let{stringAdapter.toJson(writer, value.seq)}

        writer.name("umaban").let{stringAdapter.toJson(writer, value.umaban)}

        // The key is written as "horse_id", the same key fromJson reads, so the output can be read
        // back into horseId.
        writer.name("horse_id").let{stringAdapter.toJson(writer, value.horseId)}

        writer.name("comment").let{commentAdapter.toJson(writer, value.comment)}

        writer.name("diagnosis").let{diagnosisAdapter.toJson(writer, value.diagnosis)}

        writer.name("previous").let{previousAdapter.toJson(writer, value.previous)}

        writer.endObject()
    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        // 38 equals 21 + 16 + 1, the lengths of "GeneratedJsonAdapter(", "StableReportItem" and
        // ")".
        return buildString(38) { append("GeneratedJsonAdapter(").append("StableReportItem").append(')') }
    }
}
