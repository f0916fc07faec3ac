/*
 * Reads and writes GalnoVel as a JSON object through Moshi, matching each key to one constructor
 * parameter. fromJson looks up each key's index in options and keeps 48 nullable strings plus six
 * tracked values in locals. It records in mask0 which of the six defaulted properties were
 * actually present. When all six were present it calls the ordinary constructor; otherwise it
 * calls Kotlin's synthetic default-argument constructor, found by reflection and cached in
 * constructor, so that GalnoVel fills the absent ones. toJson writes all 54 keys with the same
 * names options matches.
 */
package jp.co.welrefen.base.entity

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonReader.Options

/**
 * Moshi adapter for GalnoVel. Incoming JSON keys are matched by their position in options, and
 * six trailing properties can be left out so that GalnoVel's own defaults fill them.
 */
class GalnoVelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalnoVel>() {
    /**
     * The position of a name in this list is the contract with the when branches in fromJson:
     * selectName returns the index of the matched key, so inserting or reordering a name shifts
     * every branch after it. Positions 48 to 53 also equal the constructor parameter indices,
     * which the mask constants rely on. For example, position 48, isChecked, is parameter 48,
     * which is bit 16 of the second mask. Options pre-encodes the names so that matching a key
     * does not build a new String.
     */
    private val options: Options = Options.of("seq",
        "umaban",
        "wakuban",
        "horse_id",
        "horse_name",
        "horse_symbol",
        "sex",
        "age",
        "keiro",
        "tozai",
        "sire_id",
        "sire_name",
        "mare_id",
        "mare_name",
        "bms_id",
        "bms_name",
        "kyaku",
        "jockey_cd",
        "jockey_name",
        "futan",
        "minarai",
        "trainer_cd",
        "trainer_name",
        "owner_cd",
        "owner_name",
        "breeder_cd",
        "breeder_name",
        "blinker",
        "harontimel3",
        "trainer_syozoku",
        "weight",
        "weight_fugo",
        "weight_sa",
        "ijyo",
        "ijyo_cd",
        "kakutei",
        "dochaku",
        "time",
        "ninki",
        "odds",
        "chakusa",
        "corner",
        "norikawari",
        "yoso_ninki",
        "yoso_odds",
        "update_datetime",
        "is_soutei",
        "horse_name_order",
        "isChecked",
        "isEditMode",
        "isFavourite",
        "isShowTickOption",
        "resourceId",
        "mark")

    /**
     * Shared by all 48 string keys, indices 0 to 47; like the other adapters it is looked up once,
     * when this adapter is built, and reused on every call.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "seq")

    /**
     * Used for the four flag keys, whose constructor parameters are primitive booleans; a null
     * result is turned into an error by the ?: throw in fromJson, because no null can be passed
     * for them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isChecked")

    /**
     * Only resourceId uses this; the reflective constructor lookup lists that parameter as a
     * primitive int, so it can never receive null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "resourceId")

    /**
     * A separate String adapter for mark alone; unlike the keys read by stringAdapter, a null mark
     * is rejected in fromJson instead of being passed on.
     */
    private val markAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mark")

    /**
     * The synthetic default-argument constructor, resolved on the first fromJson call that lacks
     * one of the six defaulted keys. Volatile makes a stored value visible to other threads; if
     * two threads race on the first lookup, each resolves an equal Constructor and the later write
     * simply replaces the earlier one.
     */
    @Volatile
    private var constructor: Constructor<GalnoVel>? = null

    /**
     * Consumes exactly one JSON object from reader; it throws if the next token is not an object,
     * or if any of the six tracked keys holds null.
     */
    override fun fromJson(reader: JsonReader): GalnoVel {
        var seq: String? = null
        var umaban: String? = null
        var wakuban: String? = null
        var horseId: String? = null
        var horseName: String? = null
        var horseSymbol: String? = null
        var sex: String? = null
        var age: String? = null
        var keiro: String? = null
        var tozai: String? = null
        var sireId: String? = null
        var sireName: String? = null
        var mareId: String? = null
        var mareName: String? = null
        var bmsId: String? = null
        var bmsName: String? = null
        var kyaku: String? = null
        var jockeyCd: String? = null
        var jockeyName: String? = null
        var futan: String? = null
        var minarai: String? = null
        var trainerCd: String? = null
        var trainerName: String? = null
        var ownerCd: String? = null
        var ownerName: String? = null
        var breederCd: String? = null
        var breederName: String? = null
        var blinker: String? = null
        var harontimel3: String? = null
        var trainerSyozoku: String? = null
        var weight: String? = null
        var weightFugo: String? = null
        var weightSa: String? = null
        var ijyo: String? = null
        var ijyoCd: String? = null
        var kakutei: String? = null
        var dochaku: String? = null
        var time: String? = null
        var ninki: String? = null
        var odds: String? = null
        var chakusa: String? = null
        var corner: String? = null
        var norikawari: String? = null
        var yosoNinki: String? = null
        var yosoOdds: String? = null
        var updateDatetime: String? = null
        var isSoutei: String? = null
        var horseNameOrder: String? = null
        // Placeholders only. If the key is absent, these values never reach GalnoVel, because the
        // mask bit stays set and its own default is used.
        var isChecked: Boolean = false
        var isEditMode: Boolean = false
        var isFavourite: Boolean = false
        var isShowTickOption: Boolean = false
        var resourceId: Int = 0
        var mark: String? = null
        // One bit per constructor parameter 32 to 63, all set at the start; a set bit tells the
        // synthetic constructor to use that parameter's default. Each of the six tracked keys
        // clears its own bit, at position parameter index minus 32, so bits 16 to 21 end up
        // cleared only if all six keys were read.
        var mask0 = -1
        // beginObject throws if the reader is not at the start of an object, before any local is
        // touched.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1. selectName leaves such a name unread, so both the name
            // and its value are skipped and an unknown key never fails the parse. A key seen twice
            // runs its branch twice, and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A missing key leaves the variable null, and GalnoVel receives null for that
                    // property.
                    seq = stringAdapter.fromJson(reader)
                }
                1 -> {
                    umaban = stringAdapter.fromJson(reader)
                }
                2 -> {
                    wakuban = stringAdapter.fromJson(reader)
                }
                3 -> {
                    horseId = stringAdapter.fromJson(reader)
                }
                4 -> {
                    horseName = stringAdapter.fromJson(reader)
                }
                5 -> {
                    horseSymbol = stringAdapter.fromJson(reader)
                }
                6 -> {
                    sex = stringAdapter.fromJson(reader)
                }
                7 -> {
                    age = stringAdapter.fromJson(reader)
                }
                8 -> {
                    keiro = stringAdapter.fromJson(reader)
                }
                9 -> {
                    tozai = stringAdapter.fromJson(reader)
                }
                10 -> {
                    sireId = stringAdapter.fromJson(reader)
                }
                11 -> {
                    sireName = stringAdapter.fromJson(reader)
                }
                12 -> {
                    mareId = stringAdapter.fromJson(reader)
                }
                13 -> {
                    mareName = stringAdapter.fromJson(reader)
                }
                14 -> {
                    bmsId = stringAdapter.fromJson(reader)
                }
                15 -> {
                    bmsName = stringAdapter.fromJson(reader)
                }
                16 -> {
                    kyaku = stringAdapter.fromJson(reader)
                }
                17 -> {
                    jockeyCd = stringAdapter.fromJson(reader)
                }
                18 -> {
                    jockeyName = stringAdapter.fromJson(reader)
                }
                19 -> {
                    futan = stringAdapter.fromJson(reader)
                }
                20 -> {
                    minarai = stringAdapter.fromJson(reader)
                }
                21 -> {
                    trainerCd = stringAdapter.fromJson(reader)
                }
                22 -> {
                    trainerName = stringAdapter.fromJson(reader)
                }
                23 -> {
                    ownerCd = stringAdapter.fromJson(reader)
                }
                24 -> {
                    ownerName = stringAdapter.fromJson(reader)
                }
                25 -> {
                    breederCd = stringAdapter.fromJson(reader)
                }
                26 -> {
                    breederName = stringAdapter.fromJson(reader)
                }
                27 -> {
                    blinker = stringAdapter.fromJson(reader)
                }
                28 -> {
                    harontimel3 = stringAdapter.fromJson(reader)
                }
                29 -> {
                    trainerSyozoku = stringAdapter.fromJson(reader)
                }
                30 -> {
                    weight = stringAdapter.fromJson(reader)
                }
                31 -> {
                    weightFugo = stringAdapter.fromJson(reader)
                }
                32 -> {
                    weightSa = stringAdapter.fromJson(reader)
                }
                33 -> {
                    ijyo = stringAdapter.fromJson(reader)
                }
                34 -> {
                    ijyoCd = stringAdapter.fromJson(reader)
                }
                35 -> {
                    kakutei = stringAdapter.fromJson(reader)
                }
                36 -> {
                    dochaku = stringAdapter.fromJson(reader)
                }
                37 -> {
                    time = stringAdapter.fromJson(reader)
                }
                38 -> {
                    ninki = stringAdapter.fromJson(reader)
                }
                39 -> {
                    odds = stringAdapter.fromJson(reader)
                }
                40 -> {
                    chakusa = stringAdapter.fromJson(reader)
                }
                41 -> {
                    corner = stringAdapter.fromJson(reader)
                }
                42 -> {
                    norikawari = stringAdapter.fromJson(reader)
                }
                43 -> {
                    yosoNinki = stringAdapter.fromJson(reader)
                }
                44 -> {
                    yosoOdds = stringAdapter.fromJson(reader)
                }
                45 -> {
                    updateDatetime = stringAdapter.fromJson(reader)
                }
                46 -> {
                    isSoutei = stringAdapter.fromJson(reader)
                }
                47 -> {
                    // Indices 0 to 47 never touch mask0, so whether these keys are present or
                    // absent has no effect on which constructor path is chosen below.
                    horseNameOrder = stringAdapter.fromJson(reader)
                }
                // From index 48 on, each branch both reads its value and clears the matching mask
                // bit, so presence is tracked even when the value equals the default.
                48 -> {
                    // A JSON null for a flag is an error rather than a fallback to the default;
                    // Util.unexpectedNull builds an exception naming the property, and the mask
                    // bit stays set because the throw comes first.
                    isChecked = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isChecked", "isChecked", reader)

                    // 0xfffeffff has only bit 16 cleared; the AND keeps bits cleared earlier by
                    // other keys, so the order of keys in the JSON does not matter.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                49 -> {
                    isEditMode = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isEditMode", "isEditMode", reader)

                    // Parameter 49, bit 17.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                50 -> {
                    isFavourite = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFavourite", "isFavourite", reader)

                    // Parameter 50, bit 18.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                51 -> {
                    isShowTickOption = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isShowTickOption", "isShowTickOption",
                            reader)

                    // Parameter 51, bit 19.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                52 -> {
                    resourceId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("resourceId", "resourceId", reader)

                    // Parameter 52, bit 20; clearing the same bit twice for a repeated key leaves
                    // the mask unchanged.
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                53 -> {
                    // mark must be non-null here because the direct constructor call casts it with
                    // as String. Reaching that call requires this branch to have run, so the cast
                    // never sees null.
                    mark = markAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mark", "mark", reader)

                    // Parameter 53, bit 21, the last tracked one. After all six branches have run,
                    // mask0 is -1 with bits 16 to 21 cleared, which is 0xffc0ffff.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        // Consumes the closing brace; only after this are all values final, so the mask test comes
        // after it.
        reader.endObject()
        // Example: JSON holding only isChecked and mark gives -1 and 0xfffeffff and 0xffdfffff =
        // 0xffdeffff. That value differs from 0xffc0ffff, so the reflective path runs, parameters
        // 49 to 52 take GalnoVel's defaults, and the placeholder locals for them are ignored.
        if (mask0 == 0xffc0ffff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GalnoVel(seq,
                    umaban,
                    wakuban,
                    horseId,
                    horseName,
                    horseSymbol,
                    sex,
                    age,
                    keiro,
                    tozai,
                    sireId,
                    sireName,
                    mareId,
                    mareName,
                    bmsId,
                    bmsName,
                    kyaku,
                    jockeyCd,
                    jockeyName,
                    futan,
                    minarai,
                    trainerCd,
                    trainerName,
                    ownerCd,
                    ownerName,
                    breederCd,
                    breederName,
                    blinker,
                    harontimel3,
                    trainerSyozoku,
                    weight,
                    weightFugo,
                    weightSa,
                    ijyo,
                    ijyoCd,
                    kakutei,
                    dochaku,
                    time,
                    ninki,
                    odds,
                    chakusa,
                    corner,
                    norikawari,
                    yosoNinki,
                    yosoOdds,
                    updateDatetime,
                    isSoutei,
                    horseNameOrder,
                    isChecked,
                    isEditMode,
                    isFavourite,
                    isShowTickOption,
                    resourceId,
                    mark as String)
        } else {
            // The parameter list must match the synthetic constructor Kotlin emits for default
            // arguments: every property in declaration order, one Int mask per 32 parameters, then
            // the marker. Adding, removing or retyping a GalnoVel property requires this list,
            // the options order and the mask constants to change together.
            val localConstructor = this.constructor ?: run {
                // 54 properties, two default masks and the default constructor marker
                val constructor = GalnoVel::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Boolean::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        String::class.java,
                        Int::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                // Cached so that getDeclaredConstructor normally runs once per adapter; the lookup
                // throws NoSuchMethodException if GalnoVel's parameters no longer match the list
                // above.
                this.constructor = constructor
                constructor
            }

            // Arguments follow the lookup order: the 54 values, then -1 as the mask for parameters
            // 0 to 31, then mask0 for parameters 32 to 63, then null for the marker. Mask bits
            // only matter for parameters that declare a default. An exception thrown inside
            // GalnoVel's construction arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(seq,
                    umaban,
                    wakuban,
                    horseId,
                    horseName,
                    horseSymbol,
                    sex,
                    age,
                    keiro,
                    tozai,
                    sireId,
                    sireName,
                    mareId,
                    mareName,
                    bmsId,
                    bmsName,
                    kyaku,
                    jockeyCd,
                    jockeyName,
                    futan,
                    minarai,
                    trainerCd,
                    trainerName,
                    ownerCd,
                    ownerName,
                    breederCd,
                    breederName,
                    blinker,
                    harontimel3,
                    trainerSyozoku,
                    weight,
                    weightFugo,
                    weightSa,
                    ijyo,
                    ijyoCd,
                    kakutei,
                    dochaku,
                    time,
                    ninki,
                    odds,
                    chakusa,
                    corner,
                    norikawari,
                    yosoNinki,
                    yosoOdds,
                    updateDatetime,
                    isSoutei,
                    horseNameOrder,
                    isChecked,
                    isEditMode,
                    isFavourite,
                    isShowTickOption,
                    resourceId,
                    mark,
                    -1,
                    mask0,
                    null)
        }
    }

    /**
     * Writes every property, with no key left out, using the same key spelling that options uses
     * for reading.
     */
    override fun toJson(writer: JsonWriter, value_: GalnoVel?) {
        if (value_ == null) {
            // A null GalnoVel is refused here rather than written as JSON null. Callers that need
            // that must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        stringAdapter.toJson(writer, value_.seq)
        writer.name("umaban")
        stringAdapter.toJson(writer, value_.umaban)
        writer.name("wakuban")
        stringAdapter.toJson(writer, value_.wakuban)
        writer.name("horse_id")
        stringAdapter.toJson(writer, value_.horseId)
        writer.name("horse_name")
        stringAdapter.toJson(writer, value_.horseName)
        writer.name("horse_symbol")
        stringAdapter.toJson(writer, value_.horseSymbol)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("age")
        stringAdapter.toJson(writer, value_.age)
        writer.name("keiro")
        stringAdapter.toJson(writer, value_.keiro)
        writer.name("tozai")
        stringAdapter.toJson(writer, value_.tozai)
        writer.name("sire_id")
        stringAdapter.toJson(writer, value_.sireId)
        writer.name("sire_name")
        stringAdapter.toJson(writer, value_.sireName)
        writer.name("mare_id")
        stringAdapter.toJson(writer, value_.mareId)
        writer.name("mare_name")
        stringAdapter.toJson(writer, value_.mareName)
        writer.name("bms_id")
        stringAdapter.toJson(writer, value_.bmsId)
        writer.name("bms_name")
        stringAdapter.toJson(writer, value_.bmsName)
        writer.name("kyaku")
        stringAdapter.toJson(writer, value_.kyaku)
        writer.name("jockey_cd")
        stringAdapter.toJson(writer, value_.jockeyCd)
        writer.name("jockey_name")
        stringAdapter.toJson(writer, value_.jockeyName)
        writer.name("futan")
        stringAdapter.toJson(writer, value_.futan)
        writer.name("minarai")
        stringAdapter.toJson(writer, value_.minarai)
        writer.name("trainer_cd")
        stringAdapter.toJson(writer, value_.trainerCd)
        writer.name("trainer_name")
        stringAdapter.toJson(writer, value_.trainerName)
        writer.name("owner_cd")
        stringAdapter.toJson(writer, value_.ownerCd)
        writer.name("owner_name")
        stringAdapter.toJson(writer, value_.ownerName)
        writer.name("breeder_cd")
        stringAdapter.toJson(writer, value_.breederCd)
        writer.name("breeder_name")
        stringAdapter.toJson(writer, value_.breederName)
        writer.name("blinker")
        stringAdapter.toJson(writer, value_.blinker)
        writer.name("harontimel3")
        stringAdapter.toJson(writer, value_.harontimel3)
        writer.name("trainer_syozoku")
        stringAdapter.toJson(writer, value_.trainerSyozoku)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("weight_fugo")
        stringAdapter.toJson(writer, value_.weightFugo)
        writer.name("weight_sa")
        stringAdapter.toJson(writer, value_.weightSa)
        writer.name("ijyo")
        stringAdapter.toJson(writer, value_.ijyo)
        writer.name("ijyo_cd")
        stringAdapter.toJson(writer, value_.ijyoCd)
        writer.name("kakutei")
        stringAdapter.toJson(writer, value_.kakutei)
        writer.name("dochaku")
        stringAdapter.toJson(writer, value_.dochaku)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("ninki")
        stringAdapter.toJson(writer, value_.ninki)
        writer.name("odds")
        stringAdapter.toJson(writer, value_.odds)
        writer.name("chakusa")
        stringAdapter.toJson(writer, value_.chakusa)
        writer.name("corner")
        stringAdapter.toJson(writer, value_.corner)
        writer.name("norikawari")
        stringAdapter.toJson(writer, value_.norikawari)
        writer.name("yoso_ninki")
        stringAdapter.toJson(writer, value_.yosoNinki)
        writer.name("yoso_odds")
        stringAdapter.toJson(writer, value_.yosoOdds)
        writer.name("update_datetime")
        stringAdapter.toJson(writer, value_.updateDatetime)
        writer.name("is_soutei")
        stringAdapter.toJson(writer, value_.isSoutei)
        writer.name("horse_name_order")
        stringAdapter.toJson(writer, value_.horseNameOrder)
        // The six tracked properties come last, as in options, and are written even when they hold
        // their default values.
        writer.name("isChecked")
        booleanAdapter.toJson(writer, value_.isChecked)
        writer.name("isEditMode")
        booleanAdapter.toJson(writer, value_.isEditMode)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.name("isShowTickOption")
        booleanAdapter.toJson(writer, value_.isShowTickOption)
        writer.name("resourceId")
        intAdapter.toJson(writer, value_.resourceId)
        writer.name("mark")
        markAdapter.toJson(writer, value_.mark)
        writer.endObject()
    }

    /**
     * Fixed text that identifies this adapter in descriptions and debugging output, independent of
     * any GalnoVel value.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GalnoVel)"
}
