/*
 * Reads and writes SectionDataAnalysis as a JSON object. The string field goes through Moshi's
 * string adapter, and the list goes through an adapter for List of DataList that Moshi looks up.
 * fromJson accepts keys in any order, ignores unknown ones and leaves absent fields null. toJson
 * names evaluetion and then list, in that order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SectionDataAnalysisJsonAdapter (moshi: Moshi) : JsonAdapter<SectionDataAnalysis>() {
    /**
     * Json SectionDataAnalysis options
     */
    private val options = JsonReader.Options.of("evaluetion","list")

    /**
     * Json string adapter
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "evaluetion"
    )

    /**
     * Json list adapter
     */
    private val listAdapter: JsonAdapter<List<DataList>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            DataList::class.java
        ),
        emptySet(),
        "list"
    )

    /**
     * From json
     *
     * @param reader
     */
    override fun fromJson(reader: JsonReader): SectionDataAnalysis {
        var evaluetion: String? = null
        var list: List<DataList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the options order: 0 is "evaluetion" and 1 is "list".
            when (reader.selectName(options)) {
                0 -> evaluetion = stringAdapter.fromJson(reader)
                // listAdapter was requested for the parameterized type List<DataList>, so Moshi
                // decodes each element as DataList rather than as a raw map.
                1 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SectionDataAnalysis(
            evaluetion,
            list,
        )
    }

    /**
     * To json
     *
     * @param writer
     * @param value
     */
    override fun toJson(writer: JsonWriter, value: SectionDataAnalysis?) {
        // Writing a null SectionDataAnalysis throws, so callers that want null output must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("evaluetion").let{stringAdapter.toJson(writer, value.evaluetion)}
        writer.name("list").let{listAdapter.toJson(writer, value.list)}
        writer.endObject()
    }

    /**
     * To string
     *
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(SectionDataAnalysis)"
    }
}
