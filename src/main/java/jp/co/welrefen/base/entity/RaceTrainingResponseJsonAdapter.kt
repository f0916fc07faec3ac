/*
 * Reads and writes RaceTrainingResponse as a JSON object with seven keys using Moshi's streaming
 * API. Adapters for strings, HasOikiriMovie, lists of ContentTraining and PreviousRaceTraining are
 * looked up once, at construction. fromJson fills locals by the index that options assigns to each
 * key, and toJson writes the keys back in that same order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RaceTrainingResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RaceTrainingResponse>() {
    public val options: JsonReader.Options = JsonReader.Options.of("seq", "umaban", "horse_id",
            "has_oikiri_movie", "current", "previous", "previous_race")

    public val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "seq")

    public val hasOikiriMovieAdapter: JsonAdapter<HasOikiriMovie?> =
            moshi.adapter<HasOikiriMovie?>(HasOikiriMovie::class.java, emptySet(), "hasOikiriMovie")

    /**
     * One instance serves both the current and previous keys, which hold the same
     * List<ContentTraining> type, so both lists are parsed the same way.
     */
    public val contentTrainingListAdapter: JsonAdapter<List<ContentTraining>?> =
            moshi.adapter<List<ContentTraining>?>(Types.newParameterizedType(List::class.java,
                    ContentTraining::class.java), emptySet(), "current")

    public val previousRaceAdapter: JsonAdapter<PreviousRaceTraining?> =
            moshi.adapter<PreviousRaceTraining?>(PreviousRaceTraining::class.java, emptySet(), "previousRace")

    /**
     * Example: {"seq":"1","current":[],"note":"x"} gives seq "1" and an empty current list, skips
     * note, and leaves the other five properties null. A repeated key keeps its last value, and
     * the result is never null.
     */
    override fun fromJson(reader: JsonReader): RaceTrainingResponse? {
        var seq: String? = null
        var umaban: String? = null
        var horseId: String? = null
        var hasOikiriMovie: HasOikiriMovie? = null
        var current: List<ContentTraining>? = null
        var previous: List<ContentTraining>? = null
        var previousRace: PreviousRaceTraining? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> seq = stringAdapter.fromJson(reader)
                1 -> umaban = stringAdapter.fromJson(reader)
                2 -> horseId = stringAdapter.fromJson(reader)
                3 -> hasOikiriMovie = hasOikiriMovieAdapter.fromJson(reader)
                4 -> current = contentTrainingListAdapter.fromJson(reader)
                5 -> previous = contentTrainingListAdapter.fromJson(reader)
                6 -> previousRace = previousRaceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaceTrainingResponse(
                seq = seq,
                umaban = umaban,
                horseId = horseId,
                hasOikiriMovie = hasOikiriMovie,
                current = current,
                previous = previous,
                previousRace = previousRace
        )
    }

    /**
     * Throws on null input. Otherwise it writes all seven keys, handing each nested value to its
     * own adapter, which decides that value's JSON shape.
     */
    override fun toJson(writer: JsonWriter, value_: RaceTrainingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        stringAdapter.toJson(writer, value_.seq)
        writer.name("umaban")
        stringAdapter.toJson(writer, value_.umaban)
        writer.name("horse_id")
        stringAdapter.toJson(writer, value_.horseId)
        writer.name("has_oikiri_movie")
        hasOikiriMovieAdapter.toJson(writer, value_.hasOikiriMovie)
        writer.name("current")
        contentTrainingListAdapter.toJson(writer, value_.current)
        writer.name("previous")
        contentTrainingListAdapter.toJson(writer, value_.previous)
        writer.name("previous_race")
        previousRaceAdapter.toJson(writer, value_.previousRace)
        writer.endObject()
    }

    /**
     * 42 is the label's exact length: 21 for the prefix, 20 for RaceTrainingResponse and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RaceTrainingResponse").append(')')
    }
}
