/*
 * Converts between a JSON object with 38 snake_case keys and a RaceResult whose 38 properties are
 * all nullable strings, using Moshi's streaming JsonReader and JsonWriter. The options table fixes
 * each key's index. fromJson maps those indices to local variables, and toJson writes the keys
 * back in the same order. One string adapter, taken from the Moshi instance at construction,
 * serves every field in both directions. All parsing state lives in locals of each call, so the
 * adapter object itself keeps nothing between calls.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<RaceResult>() {
    /**
     * The position in this list is the branch number in fromJson: "race_id" is 0, "jockey_cd" is
     * 18 and "disadvantage" is 37. A key added, removed or reordered here must be matched in the
     * when branches, or values land in the wrong property.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("race_id", "cymevo_date", "jyo",
            "jyo_cd", "baba", "baba_cd", "race_num", "race_name", "course", "kyori", "jyoken",
            "jyoken_cd", "grade_cd", "tosu", "track_kubun", "track", "track_cd", "umaban",
            "jockey_cd", "jockey_name", "futan", "ninki", "odds", "weight", "weight_diff", "chaku",
            "time", "time_diff", "start3f", "last3f", "last3f_rank", "win_horse_name",
            "win_horse_id", "race_movie", "syusai", "ijyo_cd", "tuuka", "disadvantage")

    /**
     * Looked up once per adapter instance and reused for all 38 fields, since every key carries
     * the same value type and no field needs its own adapter.
     */
    public val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "raceId")

    /**
     * The reader must be positioned at the start of an object, because beginObject fails on any
     * other token. Every property starts null, so a key missing from the input leaves its property
     * null, and a key that appears twice keeps the value read last. The result is always a new
     * RaceResult and never null, despite the nullable return type.
     */
    override fun fromJson(reader: JsonReader): RaceResult? {
        var raceId: String? = null
        var cymevoDate: String? = null
        var jyo: String? = null
        var jyoCd: String? = null
        var baba: String? = null
        var babaCd: String? = null
        var raceNum: String? = null
        var raceName: String? = null
        var course: String? = null
        var kyori: String? = null
        var jyoken: String? = null
        var jyokenCd: String? = null
        var gradeCd: String? = null
        var tosu: String? = null
        var trackKubun: String? = null
        var track: String? = null
        var trackCd: String? = null
        var umaban: String? = null
        var jockeyCd: String? = null
        var jockeyName: String? = null
        var futan: String? = null
        var ninki: String? = null
        var odds: String? = null
        var weight: String? = null
        var weightDiff: String? = null
        var chaku: String? = null
        var time: String? = null
        var timeDiff: String? = null
        var start3f: String? = null
        var last3f: String? = null
        var last3fRank: String? = null
        var winHorseName: String? = null
        var winHorseId: String? = null
        var raceMovie: String? = null
        var syusai: String? = null
        var ijyoCd: String? = null
        var tuuka: String? = null
        var disadvantage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not listed. On -1 the name is still unread, which is why that branch
            // must consume it before its value.
            when (reader.selectName(options)) {
                0 -> raceId = stringAdapter.fromJson(reader)
                1 -> cymevoDate = stringAdapter.fromJson(reader)
                2 -> jyo = stringAdapter.fromJson(reader)
                3 -> jyoCd = stringAdapter.fromJson(reader)
                4 -> baba = stringAdapter.fromJson(reader)
                5 -> babaCd = stringAdapter.fromJson(reader)
                6 -> raceNum = stringAdapter.fromJson(reader)
                7 -> raceName = stringAdapter.fromJson(reader)
                8 -> course = stringAdapter.fromJson(reader)
                9 -> kyori = stringAdapter.fromJson(reader)
                10 -> jyoken = stringAdapter.fromJson(reader)
                11 -> jyokenCd = stringAdapter.fromJson(reader)
                12 -> gradeCd = stringAdapter.fromJson(reader)
                13 -> tosu = stringAdapter.fromJson(reader)
                14 -> trackKubun = stringAdapter.fromJson(reader)
                15 -> track = stringAdapter.fromJson(reader)
                16 -> trackCd = stringAdapter.fromJson(reader)
                17 -> umaban = stringAdapter.fromJson(reader)
                18 -> jockeyCd = stringAdapter.fromJson(reader)
                19 -> jockeyName = stringAdapter.fromJson(reader)
                20 -> futan = stringAdapter.fromJson(reader)
                21 -> ninki = stringAdapter.fromJson(reader)
                22 -> odds = stringAdapter.fromJson(reader)
                23 -> weight = stringAdapter.fromJson(reader)
                24 -> weightDiff = stringAdapter.fromJson(reader)
                25 -> chaku = stringAdapter.fromJson(reader)
                26 -> time = stringAdapter.fromJson(reader)
                27 -> timeDiff = stringAdapter.fromJson(reader)
                28 -> start3f = stringAdapter.fromJson(reader)
                29 -> last3f = stringAdapter.fromJson(reader)
                30 -> last3fRank = stringAdapter.fromJson(reader)
                31 -> winHorseName = stringAdapter.fromJson(reader)
                32 -> winHorseId = stringAdapter.fromJson(reader)
                33 -> raceMovie = stringAdapter.fromJson(reader)
                34 -> syusai = stringAdapter.fromJson(reader)
                35 -> ijyoCd = stringAdapter.fromJson(reader)
                36 -> tuuka = stringAdapter.fromJson(reader)
                37 -> disadvantage = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested arrays and objects included, so
                    // the loop resumes at the next name; for {"race_id":"1","x":{"y":2}} only
                    // race_id is kept.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object and ready
        // for a following array element or field.
        reader.endObject()
        // Named arguments tie each local to its property, so this call does not depend on
        // RaceResult's parameter order.
        return RaceResult(
                raceId = raceId,
                cymevoDate = cymevoDate,
                jyo = jyo,
                jyoCd = jyoCd,
                baba = baba,
                babaCd = babaCd,
                raceNum = raceNum,
                raceName = raceName,
                course = course,
                kyori = kyori,
                jyoken = jyoken,
                jyokenCd = jyokenCd,
                gradeCd = gradeCd,
                tosu = tosu,
                trackKubun = trackKubun,
                track = track,
                trackCd = trackCd,
                umaban = umaban,
                jockeyCd = jockeyCd,
                jockeyName = jockeyName,
                futan = futan,
                ninki = ninki,
                odds = odds,
                weight = weight,
                weightDiff = weightDiff,
                chaku = chaku,
                time = time,
                timeDiff = timeDiff,
                start3f = start3f,
                last3f = last3f,
                last3fRank = last3fRank,
                winHorseName = winHorseName,
                winHorseId = winHorseId,
                raceMovie = raceMovie,
                syusai = syusai,
                ijyoCd = ijyoCd,
                tuuka = tuuka,
                disadvantage = disadvantage
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, because the object form below has
     * no way to represent a missing whole result.
     */
    override fun toJson(writer: JsonWriter, value_: RaceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the same order and spelling as options, so a RaceResult written here
        // and read back through fromJson maps every property to itself; a key renamed in only one
        // of the two places breaks that round trip.
        writer.beginObject()
        writer.name("race_id")
        stringAdapter.toJson(writer, value_.raceId)
        writer.name("cymevo_date")
        stringAdapter.toJson(writer, value_.cymevoDate)
        writer.name("jyo")
        stringAdapter.toJson(writer, value_.jyo)
        writer.name("jyo_cd")
        stringAdapter.toJson(writer, value_.jyoCd)
        writer.name("baba")
        stringAdapter.toJson(writer, value_.baba)
        writer.name("baba_cd")
        stringAdapter.toJson(writer, value_.babaCd)
        writer.name("race_num")
        stringAdapter.toJson(writer, value_.raceNum)
        writer.name("race_name")
        stringAdapter.toJson(writer, value_.raceName)
        writer.name("course")
        stringAdapter.toJson(writer, value_.course)
        writer.name("kyori")
        stringAdapter.toJson(writer, value_.kyori)
        writer.name("jyoken")
        stringAdapter.toJson(writer, value_.jyoken)
        writer.name("jyoken_cd")
        stringAdapter.toJson(writer, value_.jyokenCd)
        writer.name("grade_cd")
        stringAdapter.toJson(writer, value_.gradeCd)
        writer.name("tosu")
        stringAdapter.toJson(writer, value_.tosu)
        writer.name("track_kubun")
        stringAdapter.toJson(writer, value_.trackKubun)
        writer.name("track")
        stringAdapter.toJson(writer, value_.track)
        writer.name("track_cd")
        stringAdapter.toJson(writer, value_.trackCd)
        writer.name("umaban")
        stringAdapter.toJson(writer, value_.umaban)
        writer.name("jockey_cd")
        stringAdapter.toJson(writer, value_.jockeyCd)
        writer.name("jockey_name")
        stringAdapter.toJson(writer, value_.jockeyName)
        writer.name("futan")
        stringAdapter.toJson(writer, value_.futan)
        writer.name("ninki")
        stringAdapter.toJson(writer, value_.ninki)
        writer.name("odds")
        stringAdapter.toJson(writer, value_.odds)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("weight_diff")
        stringAdapter.toJson(writer, value_.weightDiff)
        writer.name("chaku")
        stringAdapter.toJson(writer, value_.chaku)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("time_diff")
        stringAdapter.toJson(writer, value_.timeDiff)
        writer.name("start3f")
        stringAdapter.toJson(writer, value_.start3f)
        writer.name("last3f")
        stringAdapter.toJson(writer, value_.last3f)
        writer.name("last3f_rank")
        stringAdapter.toJson(writer, value_.last3fRank)
        writer.name("win_horse_name")
        stringAdapter.toJson(writer, value_.winHorseName)
        writer.name("win_horse_id")
        stringAdapter.toJson(writer, value_.winHorseId)
        writer.name("race_movie")
        stringAdapter.toJson(writer, value_.raceMovie)
        writer.name("syusai")
        stringAdapter.toJson(writer, value_.syusai)
        writer.name("ijyo_cd")
        stringAdapter.toJson(writer, value_.ijyoCd)
        writer.name("tuuka")
        stringAdapter.toJson(writer, value_.tuuka)
        writer.name("disadvantage")
        stringAdapter.toJson(writer, value_.disadvantage)
        writer.endObject()
    }

    /**
     * The capacity of 32 is the exact length of the fixed label: 21 characters of prefix, 10 for
     * RaceResult and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("RaceResult").append(')')
    }
}
