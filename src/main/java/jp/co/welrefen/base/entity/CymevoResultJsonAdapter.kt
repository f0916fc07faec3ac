/*
 * Reads and writes a CymevoResult, the outermost of the three shapes here. Its cymevo_list array
 * holds CymevoList objects, each of which holds a cymevo array, so one fromJson call walks all
 * three levels through the adapters Moshi supplies. Five string keys share one String adapter, and
 * max_race_count has its own integer adapter. Keys may arrive in any order, unknown keys are
 * skipped with their values and missing keys leave null; toJson writes the seven names in a fixed
 * order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CymevoResultJsonAdapter(moshi: Moshi) : JsonAdapter<CymevoResult>() {
    /**
     * Index order fixes the branch numbers in fromJson: 3 is max_race_count and 6 is cymevo_list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group_id",
        "next_group_id",
        "previous_group_id",
        "max_race_count",
        "active_date",
        "active_cymevo",
        "cymevo_list"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "groupId")

    /**
     * javaObjectType asks for the boxed Integer type rather than the primitive int, matching the
     * nullable Int? property.
     */
    private val maxRaceCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxRaceCount")

    /**
     * Each element is read as a CymevoList object, which in turn reads its nested Cymevo list.
     */
    private val cymevoListAdapter: JsonAdapter<List<CymevoList>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CymevoList::class.java), emptySet(), "cymevoList")

    /**
     * As with the other adapters, a duplicate key keeps its last value, and beginObject throws on
     * input that is not an object, so null is never returned from here.
     */
    override fun fromJson(reader: JsonReader): CymevoResult? {
        reader.beginObject()
        var groupId: String? = null
        var nextGroupId: String? = null
        var previousGroupId: String? = null
        var maxRaceCount: Int? = null
        var activeDate: String? = null
        var activeCymevo: String? = null
        var cymevoList: List<CymevoList>? = null

        // Each pass consumes one name-value pair; the loop ends at this object's closing brace,
        // which endObject then consumes.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> groupId = stringAdapter.fromJson(reader)
                1 -> nextGroupId = stringAdapter.fromJson(reader)
                2 -> previousGroupId = stringAdapter.fromJson(reader)
                3 -> maxRaceCount = maxRaceCountAdapter.fromJson(reader)
                4 -> activeDate = stringAdapter.fromJson(reader)
                5 -> activeCymevo = stringAdapter.fromJson(reader)
                6 -> cymevoList = cymevoListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the CymevoResult constructor order.
        return CymevoResult(
            groupId, nextGroupId, previousGroupId, maxRaceCount, activeDate, activeCymevo, cymevoList
        )
    }

    override fun toJson(writer: JsonWriter, value_: CymevoResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_id")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("next_group_id")
        stringAdapter.toJson(writer, value_.nextGroupId)
        writer.name("previous_group_id")
        stringAdapter.toJson(writer, value_.previousGroupId)
        writer.name("max_race_count")
        maxRaceCountAdapter.toJson(writer, value_.maxRaceCount)
        writer.name("active_date")
        stringAdapter.toJson(writer, value_.activeDate)
        writer.name("active_cymevo")
        stringAdapter.toJson(writer, value_.activeCymevo)
        writer.name("cymevo_list")
        cymevoListAdapter.toJson(writer, value_.cymevoList)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is 20 for GeneratedJsonAdapter, 12 for CymevoResult and 2 parentheses.
        return buildString(34) { append("GeneratedJsonAdapter(CymevoResult)") }
    }
}
