/*
 * Converts between a JSON object and a RaceLive in both directions. fromJson fills one local per
 * key and uses a bit mask to record whether isNar was supplied. It then calls either the plain
 * constructor or a cached reflective constructor that applies defaults. The string and boolean
 * adapters are taken once from the Moshi instance and shared by reading and writing.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSONフィールドをエンティティにマッピングするためのMoshiのJsonAdapter
 */
class RaceLiveJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaceLive>() {
    /**
     * Key order fixes the indices that selectName returns, so it must stay in step with the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("jyo", "jyo_cd", "race_id",
        "race_num", "race_name", "flash_state", "start", "start_datetime", "ipat", "isNar"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isNar")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jyo")
    /**
     * Looked up on the first object that lacks isNar; with no lock, concurrent first calls may
     * each look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorCache: Constructor<RaceLive>? = null

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(RaceLive)") }

    override fun fromJson(reader: JsonReader): RaceLive {
        var jyo: String? = null
        var jyoCd: String? = null
        var raceId: String? = null
        var raceNum: String? = null
        var raceName: String? = null
        var flashState: String? = null
        var start: String? = null
        var startDatetime: String? = null
        var ipat: String? = null
        var isNar: Boolean? = false
        // Every bit starts set; reading isNar clears bit 9 (0x200 = 512), so -1 and not 512 gives
        // -513, the value tested after the loop.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins.
            when (reader.selectName(options)) {
                0 -> jyo = stringAdapter.fromJson(reader)
                1 -> jyoCd = stringAdapter.fromJson(reader)
                2 -> raceId = stringAdapter.fromJson(reader)
                3 -> raceNum = stringAdapter.fromJson(reader)
                4 -> raceName = stringAdapter.fromJson(reader)
                5 -> flashState = stringAdapter.fromJson(reader)
                6 -> start = stringAdapter.fromJson(reader)
                7 -> startDatetime = stringAdapter.fromJson(reader)
                8 -> ipat = stringAdapter.fromJson(reader)
                9 -> {
                    // A null from the boolean adapter raises the exception built by
                    // Util.unexpectedNull rather than being stored.
                    isNar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNar", "isNar", reader)
                    mask = mask and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When mask is -513, isNar was read and the primary constructor is used; isNar!! holds
        // there because that branch only follows a non-null assignment.
        return if (mask == -513) {
            RaceLive(jyo, jyoCd, raceId, raceNum, raceName, flashState, start, startDatetime, ipat, isNar!!)
        } else {
            // Otherwise the synthetic defaults constructor is used: nine strings and a boolean,
            // then the mask, whose set bit 9 makes Kotlin apply the declared false, then a marker
            // passed as null.
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorCache ?: RaceLive::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorCache = it
            }

            constructor.newInstance(
                jyo,
                jyoCd,
                raceId,
                raceNum,
                raceName,
                flashState,
                start,
                startDatetime,
                ipat,
                isNar,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all ten keys in fixed order, passing null fields to the string adapter; a null
     * RaceLive throws, so nullable output needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RaceLive?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jyo")
        stringAdapter.toJson(writer, value.jyo)

        writer.name("jyo_cd")
        stringAdapter.toJson(writer, value.jyoCd)

        writer.name("race_id")
        stringAdapter.toJson(writer, value.raceId)

        writer.name("race_num")
        stringAdapter.toJson(writer, value.raceNum)

        writer.name("race_name")
        stringAdapter.toJson(writer, value.raceName)

        writer.name("flash_state")
        stringAdapter.toJson(writer, value.flashState)

        writer.name("start")
        stringAdapter.toJson(writer, value.start)

        writer.name("start_datetime")
        stringAdapter.toJson(writer, value.startDatetime)

        writer.name("ipat")
        stringAdapter.toJson(writer, value.ipat)

        writer.name("isNar")
        booleanAdapter.toJson(writer, value.isNar)

        writer.endObject()
    }
}
