/*
 * Converts RaceItem objects to and from JSON objects whose keys are "ninki", "horse_name", "odds",
 * "jyuni", "chakusa" and "bamei", using Moshi's streaming reader and writer. Reading collects each
 * matching key into a local variable and builds the RaceItem only after the closing brace. Writing
 * emits all six keys in one fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RaceItemJsonAdapter(moshi: Moshi) : JsonAdapter<RaceItem>() {
    /**
     * The order of these names fixes the index selectName returns, from 0 for "ninki" to 5 for
     * "bamei", and it must stay aligned with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ninki", "horse_name", "odds", "jyuni", "chakusa", "bamei")

    /**
     * One String adapter, obtained once from the Moshi instance, handles all six fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ninki")

    override fun fromJson(reader: JsonReader): RaceItem {
        reader.beginObject()
        // Each field starts as null, so a key missing from the input reaches the RaceItem
        // constructor as null.
        var ninki: String? = null
        var horseName: String? = null
        var odds: String? = null
        var jyuni: String? = null
        var chakusa: String? = null
        var bamei: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1 and its name and value are both skipped. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ninki = stringAdapter.fromJson(reader)
                }
                1 -> {
                    horseName = stringAdapter.fromJson(reader)
                }
                2 -> {
                    odds = stringAdapter.fromJson(reader)
                }
                3 -> {
                    jyuni = stringAdapter.fromJson(reader)
                }
                4 -> {
                    chakusa = stringAdapter.fromJson(reader)
                }
                5 -> {
                    bamei = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return RaceItem(
                ninki = ninki,
                horse_name = horseName,
                odds = odds,
                jyuni = jyuni,
                chakusa = chakusa,
                bamei = bamei
        )
    }

    /**
     * All six keys are written even when a value is null; a null RaceItem throws, so nullable use
     * needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RaceItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ninki")
        stringAdapter.toJson(writer, value_.ninki)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value_.horse_name)
        writer.name("odds")
        stringAdapter.toJson(writer, value_.odds)
        writer.name("jyuni")
        stringAdapter.toJson(writer, value_.jyuni)
        writer.name("chakusa")
        stringAdapter.toJson(writer, value_.chakusa)
        writer.name("bamei")
        stringAdapter.toJson(writer, value_.bamei)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("RaceItem").append(')')
        }
    }
}
