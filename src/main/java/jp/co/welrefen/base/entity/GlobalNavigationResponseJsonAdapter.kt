/*
 * Converts a GlobalNavigationResponse to and from a JSON object with seven string keys and a
 * deep_link string list. fromJson walks the object key by key and matches each name by its index
 * in options. A repeated key keeps the last value seen, and all eight values go positionally to
 * the constructor. toJson writes the same eight keys in the same order from the object's
 * properties. Both methods share the two child adapters built once from the Moshi instance.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GlobalNavigationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GlobalNavigationResponse>() {
    /**
     * Positions here are the branch numbers in fromJson: id is 0 and deep_link is 7, so reordering
     * needs both changed together.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "label", "new", "native", "show_ads", "url", "cache", "deep_link")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val listOfStringAdapter: JsonAdapter<List<String?>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "deepLink")
     /**
      * Capacity 46 equals the exact length of the appended text.
      */
     override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(GlobalNavigationResponse)")
    }
     override fun fromJson(reader: JsonReader): GlobalNavigationResponse {
        var id: String? = null
        var label: String? = null
        var new: String? = null
        var native: String? = null
        var show_ads: String? = null
        var url: String? = null
        var cache: String? = null
        // A key absent from the JSON leaves its variable null, so it reaches the constructor as
        // null.
        var deep_link: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> label = stringAdapter.fromJson(reader)
                2 -> new = stringAdapter.fromJson(reader)
                3 -> native = stringAdapter.fromJson(reader)
                4 -> show_ads = stringAdapter.fromJson(reader)
                5 -> url = stringAdapter.fromJson(reader)
                6 -> cache = stringAdapter.fromJson(reader)
                7 -> deep_link = listOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        return GlobalNavigationResponse(id, label, new, native, show_ads, url, cache, deep_link)
    }
     /**
      * Null input throws here; callers that must accept null wrap this adapter with nullSafe().
      */
     override fun toJson(writer: JsonWriter, value_: GlobalNavigationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("new")
        stringAdapter.toJson(writer, value_.isNew)
        writer.name("native")
        stringAdapter.toJson(writer, value_.isNative)
        writer.name("show_ads")
        stringAdapter.toJson(writer, value_.showAds)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("cache")
        stringAdapter.toJson(writer, value_.cache)
        writer.name("deep_link")
        listOfStringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }
}
