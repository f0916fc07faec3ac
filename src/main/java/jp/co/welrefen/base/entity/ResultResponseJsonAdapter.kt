package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * class ResultResponseJsonAdapter : Moshi adapter for [ResultResponse]
 *
 * @constructor Create ResultResponse json adapter
 */
class ResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ResultResponse>() {
    /**
     * Json ResultResponse options
     */
    private val options = JsonReader.Options.of("result")

    /**
     * Json ResultResponse String adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "result"
    )

    /**
     * Json read object result response
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): ResultResponse {
        // Stays null if "result" is missing or is JSON null.
        var result: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 is "result"; any other name returns -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> result = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader continues after this object.
        reader.endObject()
        return ResultResponse(
            result,
        )
    }

    /**
     * Json write object result response
     *
     * @param writer is Json writer
     * @param value is ResultResponse
     */
    override fun toJson(writer: JsonWriter, value: ResultResponse?) {
        if (value == null) {
            // Null is refused unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result").let{stringAdapter.toJson(writer, value.result)}
        writer.endObject()

    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        // 36 = 21 for "GeneratedJsonAdapter(" + 14 for "ResultResponse" + 1 for ")".
        return buildString(36) { append("GeneratedJsonAdapter(").append("ResultResponse").append(')') }
    }
}
