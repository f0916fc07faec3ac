/*
 * Reads and writes GalnoVelArguments as a flat JSON object of 36 keys: 32 text fields, three
 * booleans and mark. fromJson matches each key against options by index and stores the value in a
 * local. It also clears that field's bit in one of two masks, so once the object ends the masks
 * record which keys were absent. When every key was present it calls the constructor directly;
 * otherwise it uses a cached reflective constructor that takes the masks, so absent fields get the
 * class's defaults. toJson writes the same keys in the same order through the three adapters
 * obtained from the Moshi passed in.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts GalnoVelArguments to and from a JSON object whose keys are listed in options. Keys not
 * in the list are skipped when reading. Omitted keys fall back to the constructor's default
 * values.
 */
class GalnoVelArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GalnoVelArguments>() {
    /**
     * Key order here fixes the index that selectName returns, and fromJson's when branches rely on
     * it: index 0 is seq, 31 is yoso_odds, 32 to 34 are the three booleans and 35 is mark.
     * Inserting or reordering a key without renumbering the branches and their mask bits would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("seq",
        "umaban", "wakuban", "horse_id", "horse_name", "sex", "age", "tozai", "sire_id",
        "sire_name", "mare_id", "mare_name", "bms_id", "bms_name", "jockey_cd", "jockey_name",
        "futan", "trainer_cd", "trainer_name", "owner_cd", "owner_name", "breeder_cd",
        "breeder_name", "trainer_syozoku", "weight", "weight_fugo", "weight_sa", "ijyo_cd",
        "ninki", "odds", "yoso_ninki", "yoso_odds", "isChecked", "isEditMode",
        "isFavourite", "mark")

    /**
     * Shared by all 32 text fields, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "seq")

    /**
     * Shared by isChecked, isEditMode and isFavourite; a null result from it makes fromJson throw
     * rather than store null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isChecked")

    /**
     * Used only for mark, which, like the booleans, is rejected when it reads as null.
     */
    private val markAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "mark")

    /**
     * Set the first time a read lacks some key, then reused so later reads skip the reflective
     * lookup; volatile makes a stored reference visible to other threads calling fromJson.
     */
    @Volatile
    private var constructorRef: Constructor<GalnoVelArguments>? = null

    /**
     * Consumes one JSON object from the reader's current position through its closing brace;
     * beginObject fails if the next token is not an object.
     */
    override fun fromJson(reader: JsonReader): GalnoVelArguments {
        // Text locals start null, so a key absent from the input passes null to the reflective
        // constructor, where the still-set mask bit makes it use the default instead.
        var seq = null as String?
        var umaban = null as String?
        var wakuban = null as String?
        var horseId = null as String?
        var horseName = null as String?
        var sex = null as String?
        var age = null as String?
        var tozai = null as String?
        var sireId = null as String?
        var sireName = null as String?
        var mareId = null as String?
        var mareName = null as String?
        var bmsId = null as String?
        var bmsName = null as String?
        var jockeyCd = null as String?
        var jockeyName = null as String?
        var futan = null as String?
        var trainerCd = null as String?
        var trainerName = null as String?
        var ownerCd = null as String?
        var ownerName = null as String?
        var breederCd = null as String?
        var breederName = null as String?
        var trainerSyozoku = null as String?
        var weight = null as String?
        var weightFugo = null as String?
        var weightSa = null as String?
        var ijyoCd = null as String?
        var ninki = null as String?
        var odds = null as String?
        var yosoNinki = null as String?
        var yosoOdds = null as String?
        var checked: Boolean? = false
        // The false starting values are only placeholders: if a flag's key is absent its mask bit
        // stays set and the default constructor ignores the passed value, and if every key is
        // present each flag has been overwritten.
        var editMode: Boolean? = false
        var favourite: Boolean? = false
        var mark = null as String?
        var mask0 = -1
        // Both masks start with every bit set, and each branch below clears its field's bit: bit n
        // of mask0 for option n below 32, and bit n minus 32 of mask1 for options 32 to 35. A key
        // seen twice overwrites the local and clears an already clear bit, so a duplicate keeps
        // the last value.
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, scalar, array or
                    // object alike, so extra keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Each text branch stores whatever the adapter returns, null included, without
                    // a check; the matching constructor parameters accept null, as the direct call
                    // below passes them without !!.
                    seq = this.stringAdapter.fromJson(reader)
                    // Example: 0xfffffffe clears bit 0, turning mask0 from -1 into -2 and marking
                    // seq as read; each later branch clears the next higher bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    umaban = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    wakuban = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    horseId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    horseName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    sex = this.stringAdapter.fromJson(reader)
                    // 0xffffffdf clears bit 5, value 32, matching option index 5.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    age = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tozai = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    sireId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    sireName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mareId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    mareName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    bmsId = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    bmsName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    jockeyCd = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    jockeyName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    futan = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    trainerCd = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    trainerName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    ownerCd = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    ownerName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    breederCd = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    breederName = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    trainerSyozoku = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    weight = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    weightFugo = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
                26 -> {
                    weightSa = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfbffffff.toInt()
                }
                27 -> {
                    ijyoCd = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                28 -> {
                    ninki = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> {
                    odds = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xdfffffff.toInt()
                }
                30 -> {
                    yosoNinki = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xbfffffff.toInt()
                }
                31 -> {
                    yosoOdds = this.stringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so this mask fits a plain Int literal as 0x7fffffff
                    // and needs no toInt conversion.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    checked = this.booleanAdapter.fromJson(reader)
                    if (checked == null) {
                        // The flags go to primitive boolean constructor parameters, so a null read
                        // fails here, naming the property and its JSON key, instead of failing
                        // inside the constructor.
                        throw Util.unexpectedNull("isChecked", "isChecked",
                            reader)
                    }
                    // mask1 counts from its own bit 0, so option 32 clears bit 0, option 33 bit 1,
                    // and so on.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                33 -> {
                    editMode = this.booleanAdapter.fromJson(reader)
                    if (editMode == null) {
                        throw Util.unexpectedNull("isEditMode", "isEditMode",
                            reader)
                    }
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                34 -> {
                    favourite = this.booleanAdapter.fromJson(reader)
                    if (favourite == null) {
                        throw Util.unexpectedNull("isFavourite", "isFavourite",
                            reader)
                    }
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                35 -> {
                    mark = this.markAdapter.fromJson(reader)
                    if (mark == null) {
                        // mark also rejects null because the constructor call below passes it with
                        // !!.
                        throw Util.unexpectedNull("mark", "mark", reader)}
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
            }
        }
        // The masks are final only after the closing brace, so the constructor choice is made
        // here.
        reader.endObject()
        // mask0 equal to 0 means all 32 text keys were seen; mask1 equal to -16, which is -1 with
        // its low four bits cleared (0xfffffff0), means the four remaining keys were seen.
        // Example: an object with every key but mark leaves mask1 at -8, so the reflective path
        // runs and mark gets its default.
        if (mask0 == 0 && mask1 == -16) {
            // Every key was present, so the !! below cannot fail: each flag and mark was either
            // read as non-null or the read threw.
            return GalnoVelArguments(
                seq = seq,
                umaban = umaban,
                wakuban = wakuban,
                horseId = horseId,
                horseName = horseName,
                sex = sex,
                age = age,
                tozai = tozai,
                sireId = sireId,
                sireName = sireName,
                mareId = mareId,
                mareName = mareName,
                bmsId = bmsId,
                bmsName = bmsName,
                jockeyCd = jockeyCd,
                jockeyName = jockeyName,
                futan = futan,
                trainerCd = trainerCd,
                trainerName = trainerName,
                ownerCd = ownerCd,
                ownerName = ownerName,
                breederCd = breederCd,
                breederName = breederName,
                trainerSyozoku = trainerSyozoku,
                weight = weight,
                weightFugo = weightFugo,
                weightSa = weightSa,
                ijyoCd = ijyoCd,
                ninki = ninki,
                odds = odds,
                yosoNinki = yosoNinki,
                yosoOdds = yosoOdds,
                isChecked = checked!!,
                isEditMode = editMode!!,
                isFavourite = favourite!!,
                mark = mark!!
            )
        } else {
            // Looks up the constructor that takes every property in declaration order: 32 String,
            // three primitive boolean, then String. After those come two Int masks and the marker.
            // This list must stay in step with the property list of GalnoVelArguments.
            val localConstructor: Constructor<GalnoVelArguments>? = this.constructorRef
                ?: (GalnoVelArguments::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!,
                    String::class.java, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ))
                .also {
                    // The constructor is cached only after a successful lookup; if
                    // getDeclaredConstructor throws, the exception leaves fromJson and the cache
                    // stays empty.
                    constructorRef = it}
            // Arguments follow the lookup's parameter order: the 36 values, then mask0 and mask1,
            // whose still-set bits tell the constructor which parameters to replace with defaults,
            // then null for the marker parameter.
            return localConstructor!!
                .newInstance(seq, umaban, wakuban, horseId, horseName, sex, age, tozai, sireId,
                    sireName, mareId, mareName, bmsId, bmsName, jockeyCd, jockeyName,
                    futan, trainerCd, trainerName, ownerCd, ownerName,
                    breederCd, breederName, trainerSyozoku, weight, weightFugo,
                    weightSa, ijyoCd, ninki, odds, yosoNinki,
                    yosoOdds, checked, editMode, favourite, mark, mask0, mask1, null)
        }
    }

    /**
     * Writes every key with the same spelling and order as options, so fromJson matches each one
     * on reading. Text fields are passed on even when null, and the writer's serializeNulls
     * setting decides whether such a pair is written or dropped. A dropped key leaves its bit set
     * when read back, which sends fromJson down the defaults path.
     */
    override fun toJson(writer: JsonWriter, value: GalnoVelArguments?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("seq")
        this.stringAdapter.toJson(writer, value.seq)
        writer.name("umaban")
        this.stringAdapter.toJson(writer, value.umaban)
        writer.name("wakuban")
        this.stringAdapter.toJson(writer, value.wakuban)
        writer.name("horse_id")
        this.stringAdapter.toJson(writer, value.horseId)
        writer.name("horse_name")
        this.stringAdapter.toJson(writer, value.horseName)
        writer.name("sex")
        this.stringAdapter.toJson(writer, value.sex)
        writer.name("age")
        this.stringAdapter.toJson(writer, value.age)
        writer.name("tozai")
        this.stringAdapter.toJson(writer, value.tozai)
        writer.name("sire_id")
        this.stringAdapter.toJson(writer, value.sireId)
        writer.name("sire_name")
        this.stringAdapter.toJson(writer, value.sireName)
        writer.name("mare_id")
        this.stringAdapter.toJson(writer, value.mareId)
        writer.name("mare_name")
        this.stringAdapter.toJson(writer, value.mareName)
        writer.name("bms_id")
        this.stringAdapter.toJson(writer, value.bmsId)
        writer.name("bms_name")
        this.stringAdapter.toJson(writer, value.bmsName)
        writer.name("jockey_cd")
        this.stringAdapter.toJson(writer, value.jockeyCd)
        writer.name("jockey_name")
        this.stringAdapter.toJson(writer, value.jockeyName)
        writer.name("futan")
        this.stringAdapter.toJson(writer, value.futan)
        writer.name("trainer_cd")
        this.stringAdapter.toJson(writer, value.trainerCd)
        writer.name("trainer_name")
        this.stringAdapter.toJson(writer, value.trainerName)
        writer.name("owner_cd")
        this.stringAdapter.toJson(writer, value.ownerCd)
        writer.name("owner_name")
        this.stringAdapter.toJson(writer, value.ownerName)
        writer.name("breeder_cd")
        this.stringAdapter.toJson(writer, value.breederCd)
        writer.name("breeder_name")
        this.stringAdapter.toJson(writer, value.breederName)
        writer.name("trainer_syozoku")
        this.stringAdapter.toJson(writer, value.trainerSyozoku)
        writer.name("weight")
        this.stringAdapter.toJson(writer, value.weight)
        writer.name("weight_fugo")
        this.stringAdapter.toJson(writer, value.weightFugo)
        writer.name("weight_sa")
        this.stringAdapter.toJson(writer, value.weightSa)
        writer.name("ijyo_cd")
        this.stringAdapter.toJson(writer, value.ijyoCd)
        writer.name("ninki")
        this.stringAdapter.toJson(writer, value.ninki)
        writer.name("odds")
        this.stringAdapter.toJson(writer, value.odds)
        writer.name("yoso_ninki")
        this.stringAdapter.toJson(writer, value.yosoNinki)
        writer.name("yoso_odds")
        this.stringAdapter.toJson(writer, value.yosoOdds)
        // The flag keys keep their is prefix in JSON, unlike the snake_case text keys, and must
        // match options exactly for a round trip.
        writer.name("isChecked")
        this.booleanAdapter.toJson(writer, value.isChecked)
        writer.name("isEditMode")
        this.booleanAdapter.toJson(writer, value.isEditMode)
        writer.name("isFavourite")
        this.booleanAdapter.toJson(writer, value.isFavourite)
        writer.name("mark")
        this.markAdapter.toJson(writer, value.mark)
        writer.endObject()
    }

    /**
     * Returns a fixed label that does not depend on any value the adapter has read or written.
     */
    override fun toString(): String {
        // The capacity is 40 because "GeneratedJsonAdapter(GalnoVelArguments)" is exactly 40
        // characters: 20 + 1 + 18 + 1.
        val localStringBuilder = StringBuilder(40)
        localStringBuilder.append("GeneratedJsonAdapter(GalnoVelArguments)")
        return localStringBuilder.toString()
    }
}
