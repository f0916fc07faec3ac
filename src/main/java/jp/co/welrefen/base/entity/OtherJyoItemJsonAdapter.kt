/*
 * Converts JSON objects to OtherJyoItem and back. The object has three nullable strings and two
 * non-null fields with defaults, isSelected and priority. Each recognised key is decoded by a
 * delegate adapter, and a mask records which of the defaulted fields appeared. When both appeared,
 * the plain constructor is used. Otherwise the default-argument constructor, found by reflection
 * and cached in constructorRef, receives the mask so that the missing fields get their declared
 * defaults.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherJyoItemJsonAdapter(moshi: Moshi) : JsonAdapter<OtherJyoItem>() {
    /**
     * The array index is the case number in fromJson: jyo 0, jyo_cd 1, race_id 2, isSelected 3 and
     * priority 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jyo",
        "jyo_cd",
        "race_id",
        "isSelected",
        "priority"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "jyo")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isSelected")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "priority")

    @Volatile
    private var constructorRef: Constructor<OtherJyoItem>? = null

    override fun fromJson(reader: JsonReader): OtherJyoItem {
        // These are placeholders only: if their keys are absent, the values are still passed, but
        // the set mask bits make the constructor use the declared defaults instead.
        var isSelected: Boolean? = false
        var priority: Int? = 0
        reader.beginObject()
        var jyo: String? = null
        var jyoCd: String? = null
        var raceId: String? = null
        // Cleared bits mark parameters that were read; set bits fall back to their defaults.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> jyo = this.stringAdapter.fromJson(reader) as String?
                1 -> jyoCd = this.stringAdapter.fromJson(reader) as String?
                2 -> raceId = this.stringAdapter.fromJson(reader) as String?
                3 -> {
                    isSelected = this.booleanAdapter.fromJson(reader) as Boolean?
                    if (isSelected == null) {
                        // A JSON null for isSelected, or for priority below, raises an error and
                        // does not fall back to the default.
                        throw Util.unexpectedNull("isSelected", "isSelected", reader)
                    }

                    // isSelected is constructor parameter 3, so its bit is 0x08.
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    priority = this.intAdapter.fromJson(reader) as Int?
                    if (priority == null) {
                        throw Util.unexpectedNull("priority", "priority", reader)
                    }

                    // priority is constructor parameter 4, so its bit is 0x10.
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with 0x08 and 0x10 both cleared (0x18 is 24), which means both defaulted keys
        // were read. For example, JSON with jyo set to A and priority set to 3 clears only 0x10
        // and leaves -17. The reflective path then runs, isSelected becomes false and priority
        // stays 3.
        if (mask == -25) {
            return OtherJyoItem(jyo, jyoCd, raceId, isSelected!!, priority!!)
        } else {
            // The parameter list mirrors the synthetic constructor: the five properties, an int
            // mask and a DefaultConstructorMarker. The result is cached after the first lookup.
            val localConstructor: Constructor<OtherJyoItem> = this.constructorRef
                ?: OtherJyoItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // The marker argument is null, and the mask alone decides which of isSelected and
            // priority are replaced by their defaults.
            return localConstructor.newInstance(
                jyo,
                jyoCd,
                raceId,
                isSelected,
                priority,
                mask,
                null
            )!!
        }
    }

    override fun toJson(writer: JsonWriter, value: OtherJyoItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("jyo")
            this.stringAdapter.toJson(writer, value.jyo)
            writer.name("jyo_cd")
            this.stringAdapter.toJson(writer, value.jyoCd)
            writer.name("race_id")
            this.stringAdapter.toJson(writer, value.raceId)
            writer.name("isSelected")
            this.booleanAdapter.toJson(writer, value.isSelected)
            writer.name("priority")
            // Both defaulted fields are written unconditionally, so a parse-and-write round trip
            // turns an absent key into an explicit one.
            this.intAdapter.toJson(writer, value.priority)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(OtherJyoItem)") }
}
