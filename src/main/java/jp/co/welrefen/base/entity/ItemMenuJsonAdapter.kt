/*
 * Converts between a JSON object and ItemMenu, and all four keys must be present and non-null.
 * fromJson gathers each value into a nullable local as its key is met and throws at once on an
 * explicit null. It builds the ItemMenu only after the whole object has been read, throwing for
 * any key that never appeared. toJson writes the four keys in a fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [ItemMenu].
 *
 * @see [ItemMenu]
 */
public class ItemMenuJsonAdapter(moshi: Moshi) : JsonAdapter<ItemMenu>() {
    /**
     * Option positions 0 to 3 pick the branches in fromJson, and -1 means the key is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "resource", "isNew",
            "isSelected")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "resource")

    /**
     * This one adapter serves both isNew and isSelected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isNew")

    public override fun toString(): String = "GeneratedJsonAdapter(ItemMenu)"

    public override fun fromJson(reader: JsonReader): ItemMenu {
        var content: String? = null
        var resource: Int? = null
        var isNew: Boolean? = null
        var isSelected: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails immediately with unexpectedNull, which is given the
                // property name and the reader for its path.
                0 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                1 -> {
                    resource = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
                            "resource", reader)
                }
                2 -> {
                    isNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNew",
                            "isNew", reader)
                }
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected",
                            "isSelected", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys are skipped rather than rejected, so extra JSON fields do not
                    // make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"content":"a","resource":3,"isNew":true} arrives here with isSelected
        // still null, so missingProperty is thrown instead of an ItemMenu being built.
        return ItemMenu(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
            isNew = isNew ?: throw Util.missingProperty("isNew", "isNew", reader),
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected",
                    reader)
        )
    }

    /**
     * Only a non-null ItemMenu can be written; its four values are non-null, so every key always
     * gets a value.
     */
    public override fun toJson(writer: JsonWriter, value_: ItemMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("resource")
        intAdapter.toJson(writer, value_.resource)
        writer.name("isNew")
        booleanAdapter.toJson(writer, value_.isNew)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.endObject()
    }
}
