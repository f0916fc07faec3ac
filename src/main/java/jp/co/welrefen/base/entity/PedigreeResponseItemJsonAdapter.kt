/*
 * Converts PedigreeResponseItem to and from JSON with Moshi, handing each field to an adapter
 * taken from the Moshi instance passed in. fromJson walks the object key by key, matching names
 * against the options table, and stores each value in a local. Once the object closes, it builds
 * the item from those locals. toJson writes the seven keys in a fixed order. One string adapter
 * serves three fields, and one list adapter serves both brother and uncle.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PedigreeResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PedigreeResponseItem>() {

    /**
     * selectName returns an index into this list, so 0 is seq and 6 is uncle, matching the
     * branches in fromJson; reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "seq",
        "umaban",
        "horse_id",
        "pedigree",
        "analysis",
        "brother",
        "uncle"
    )
    /**
     * Shared by seq, umaban and horse_id; the trailing name only labels this field for Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "seq"
    )
    private val pedigreeAdapter: JsonAdapter<Pedigree> = moshi.adapter(
        Pedigree::class.java,
        emptySet(),
        "pedigree"
    )
    private val analysisAdapter: JsonAdapter<Analysis> = moshi.adapter(
        Analysis::class.java,
        emptySet(),
        "analysis"
    )

    /**
     * Built for a list of Brother and reused for uncle, since both fields hold the same element
     * type.
     */
    private val brotherListAdapter: JsonAdapter<List<Brother>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            Brother::class.java
        ),
        emptySet(),
        "brother"
    )

    /**
     * Capacity 42 is exactly the result's length: 21 characters for "GeneratedJsonAdapter(", 20
     * for "PedigreeResponseItem" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("PedigreeResponseItem").append(')')
        }

    override fun fromJson(reader: JsonReader): PedigreeResponseItem {

        reader.beginObject()

        // Every local starts null, so after the loop a null pedigree or analysis means its key
        // never appeared.
        var seq: String? = null
        var umaban: String? = null
        var horseId: String? = null
        var pedigree: Pedigree? = null
        var analysis: Analysis? = null
        var brother: List<Brother>? = null
        var uncle: List<Brother>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1; its name and whole value are skipped, so extra
                    // fields in the JSON do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // Optional fields take whatever the adapter returns, null included; if a key
                // repeats, the last value wins.
                0 -> seq = stringAdapter.fromJson(reader)
                1 -> umaban = stringAdapter.fromJson(reader)
                2 -> horseId = stringAdapter.fromJson(reader)
                // A key present with a JSON null fails here with unexpectedNull, while a missing
                // key fails later with missingProperty.
                3 -> pedigree = pedigreeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pedigree",
                        "pedigree",
                        reader
                    )
                4 -> analysis = analysisAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "analysis",
                        "analysis",
                        reader
                    )
                5 -> brother = brotherListAdapter.fromJson(reader)
                6 -> uncle = brotherListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so for {"seq":"1"} the error names pedigree before
        // analysis.
        return PedigreeResponseItem(
            seq = seq,
            umaban = umaban,
            horseId = horseId,
            pedigree = pedigree ?: throw Util.missingProperty(
                "pedigree",
                "pedigree",
                reader
            ),
            analysis = analysis ?: throw Util.missingProperty(
                "analysis",
                "analysis",
                reader
            ),
            brother = brother,
            uncle = uncle
        )
    }

    override fun toJson(writer: JsonWriter, value: PedigreeResponseItem?) {
        // A null item is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is emitted, including nullable fields whose value is null; whether those nulls
        // show up in the output is up to the writer's null setting.
        writer.beginObject()
        writer.name("seq")
        stringAdapter.toJson(writer, value.seq)
        writer.name("umaban")
        stringAdapter.toJson(writer, value.umaban)
        writer.name("horse_id")
        stringAdapter.toJson(writer, value.horseId)
        writer.name("pedigree")
        pedigreeAdapter.toJson(writer, value.pedigree)
        writer.name("analysis")
        analysisAdapter.toJson(writer, value.analysis)
        writer.name("brother")
        brotherListAdapter.toJson(writer, value.brother)
        writer.name("uncle")
        brotherListAdapter.toJson(writer, value.uncle)
        writer.endObject()
    }
}
