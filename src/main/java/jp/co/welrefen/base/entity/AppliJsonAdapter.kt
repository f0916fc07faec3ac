/*
 * Converts between JSON objects and Appli values for Moshi. The constructor asks Moshi once for a
 * list-of-strings adapter and a string adapter, and every field read or write goes through one of
 * these two. fromJson walks the object key by key and matches each name against a fixed option
 * table, where the index picks the field. It builds the Appli only after the closing brace. toJson
 * writes all nine keys in that same order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AppliJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Appli>() {
    /**
     * selectName returns a position in this list, so the order must match the when branches in
     * fromJson. For example, "ads_type" is seventh and yields 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "allow_url_list",
        "deny_url_list",
        "ads_deny_url",
        "ads_deny_url_header",
        "share_deny_url",
        "keirin_url",
        "ads_type",
        "ads_reload_interval_sec",
        "ads_design"
    )

    /**
     * Shared by all five list fields, not only allowListUrl.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "allowListUrl"
    )

    /**
     * Shared by all four string fields; the name passed in does not limit which properties use it.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "keirinUrl"
    )

    /**
     * Expects the reader at the start of an object. A key absent from the input leaves its field
     * null. A key that appears twice keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): Appli {
        reader.beginObject()
        var allowListUrl: List<String>? = null
        var denyListUrl: List<String>? = null
        var adsListUrl: List<String>? = null
        var adsHeaderListDenyUrl: List<String>? = null
        var shareListUrlDeny: List<String>? = null
        var keirinUrl: String? = null
        var adsType: String? = null
        var adsReloadIntervalSec: String? = null
        var adsDesign: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unknown key
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    allowListUrl = this.listOfStringAdapter.fromJson(reader)
                }

                1 -> {
                    denyListUrl = this.listOfStringAdapter.fromJson(reader)
                }

                2 -> {
                    adsListUrl = this.listOfStringAdapter.fromJson(reader)
                }

                3 -> {
                    adsHeaderListDenyUrl = this.listOfStringAdapter.fromJson(reader)
                }

                4 -> {
                    shareListUrlDeny = this.listOfStringAdapter.fromJson(reader)
                }

                5 -> {
                    keirinUrl = this.stringAdapter.fromJson(reader)
                }

                6 -> {
                    adsType = this.stringAdapter.fromJson(reader)
                }

                7 -> {
                    adsReloadIntervalSec = this.stringAdapter.fromJson(reader)
                }

                8 -> {
                    adsDesign = this.stringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for a caller reading an
        // enclosing structure.
        reader.endObject()
        return Appli(
            allowListUrl = allowListUrl,
            denyListUrl = denyListUrl,
            adsListUrl = adsListUrl,
            adsHeaderListDenyUrl = adsHeaderListDenyUrl,
            shareListUrlDeny = shareListUrlDeny,
            keirinUrl = keirinUrl,
            adsType = adsType,
            adsReloadIntervalSec = adsReloadIntervalSec,
            adsDesign = adsDesign
        )
    }

    override fun toJson(writer: JsonWriter, value: Appli?) {
        // There is no object to write for a null Appli; a caller that needs null output must use
        // the nullSafe wrapper the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow_url_list")
        listOfStringAdapter.toJson(writer, value.allowListUrl)
        writer.name("deny_url_list")
        listOfStringAdapter.toJson(writer, value.denyListUrl)
        writer.name("ads_deny_url")
        listOfStringAdapter.toJson(writer, value.adsListUrl)
        writer.name("ads_deny_url_header")
        listOfStringAdapter.toJson(writer, value.adsHeaderListDenyUrl)
        writer.name("share_deny_url")
        listOfStringAdapter.toJson(writer, value.shareListUrlDeny)
        writer.name("keirin_url")
        stringAdapter.toJson(writer, value.keirinUrl)
        writer.name("ads_type")
        stringAdapter.toJson(writer, value.adsType)
        writer.name("ads_reload_interval_sec")
        stringAdapter.toJson(writer, value.adsReloadIntervalSec)
        writer.name("ads_design")
        stringAdapter.toJson(writer, value.adsDesign)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 27 is the exact length of the text: 20 characters of GeneratedJsonAdapter plus
        // 7 of (Appli).
        return buildString(27) { append("GeneratedJsonAdapter(Appli)") }
    }
}
