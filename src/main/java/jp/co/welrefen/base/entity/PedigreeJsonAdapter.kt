/*
 * Reads and writes a Pedigree as one JSON object whose fourteen keys each hold a PedigreeItem,
 * passing every entry to a single item adapter taken from the Moshi instance given to the
 * constructor. Reading happens in two steps: the loop fills one local per key in whatever order
 * the keys arrive, then, after the object closes, each local is checked and the first one still
 * null aborts the read. Writing emits all fourteen keys in a fixed order. Between calls the
 * adapter holds only its option table and item adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PedigreeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pedigree>() {
    /**
     * The position of each key is the number selectName returns for it, so branches 0 to 13 below
     * depend on this order, and inserting a key in the middle would shift every later branch; for
     * example "M" sits at index 7 and is handled by branch 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("F", "FF", "FFF", "FFM", "FM", "FMF",
            "FMM", "M", "MF", "MFF", "MFM", "MM", "MMF", "MMM")
    /**
     * One adapter serves all fourteen keys because every ancestor has the same PedigreeItem shape;
     * "F" only names the first field for Moshi's lookup, and the same instance is used for every
     * key.
     */
    private val pedigreeItemAdapter: JsonAdapter<PedigreeItem> = moshi.adapter(PedigreeItem::class.java,
            emptySet(), "F")

    override fun fromJson(reader: JsonReader): Pedigree {
        // Each local starts null and stays null until its key is seen, which is how the checks
        // after the loop detect a missing key.
        var father: PedigreeItem? = null
        var fatherFather: PedigreeItem? = null
        var fatherFatherFather: PedigreeItem? = null
        var fatherFatherMother: PedigreeItem? = null
        var fatherMother: PedigreeItem? = null
        var fatherMotherFather: PedigreeItem? = null
        var fatherMotherMother: PedigreeItem? = null
        var mother: PedigreeItem? = null
        var motherFather: PedigreeItem? = null
        var motherFatherFather: PedigreeItem? = null
        var motherFatherMother: PedigreeItem? = null
        var motherMother: PedigreeItem? = null
        var motherMotherFather: PedigreeItem? = null
        var motherMotherMother: PedigreeItem? = null
        reader.beginObject()
        // Keys may arrive in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A value that decodes to null, such as JSON null, fails here at once with the
                    // key named, instead of reaching the missing-key checks; every branch below
                    // repeats this pattern.
                    father = pedigreeItemAdapter.fromJson(reader)
                    if (father == null) {
                        throw Util.unexpectedNull("F", "F", reader)
                    }
                }
                1 -> {
                    fatherFather = pedigreeItemAdapter.fromJson(reader)
                    if (fatherFather == null) {
                        throw Util.unexpectedNull("FF", "FF", reader)
                    }
                }
                2 -> {
                    fatherFatherFather = pedigreeItemAdapter.fromJson(reader)
                    if (fatherFatherFather == null) {
                        throw Util.unexpectedNull("FFF", "FFF", reader)
                    }
                }
                3 -> {
                    fatherFatherMother = pedigreeItemAdapter.fromJson(reader)
                    if (fatherFatherMother == null) {
                        throw Util.unexpectedNull("FFM", "FFM", reader)
                    }
                }
                4 -> {
                    fatherMother = pedigreeItemAdapter.fromJson(reader)
                    if (fatherMother == null) {
                        throw Util.unexpectedNull("FM", "FM", reader)
                    }
                }
                5 -> {
                    fatherMotherFather = pedigreeItemAdapter.fromJson(reader)
                    if (fatherMotherFather == null) {
                        throw Util.unexpectedNull("FMF", "FMF", reader)
                    }
                }
                6 -> {
                    fatherMotherMother = pedigreeItemAdapter.fromJson(reader)
                    if (fatherMotherMother == null) {
                        throw Util.unexpectedNull("FMM", "FMM", reader)
                    }
                }
                7 -> {
                    // Index 7 starts the maternal half; branches 7 to 13 mirror 0 to 6 with M in
                    // place of F.
                    mother = pedigreeItemAdapter.fromJson(reader)
                    if (mother == null) {
                        throw Util.unexpectedNull("M", "M", reader)
                    }
                }
                8 -> {
                    motherFather = pedigreeItemAdapter.fromJson(reader)
                    if (motherFather == null) {
                        throw Util.unexpectedNull("MF", "MF", reader)
                    }
                }
                9 -> {
                    motherFatherFather = pedigreeItemAdapter.fromJson(reader)
                    if (motherFatherFather == null) {
                        throw Util.unexpectedNull("MFF", "MFF", reader)
                    }
                }
                10 -> {
                    motherFatherMother = pedigreeItemAdapter.fromJson(reader)
                    if (motherFatherMother == null) {
                        throw Util.unexpectedNull("MFM", "MFM", reader)
                    }
                }
                11 -> {
                    motherMother = pedigreeItemAdapter.fromJson(reader)
                    if (motherMother == null) {
                        throw Util.unexpectedNull("MM", "MM", reader)
                    }
                }
                12 -> {
                    motherMotherFather = pedigreeItemAdapter.fromJson(reader)
                    if (motherMotherFather == null) {
                        throw Util.unexpectedNull("MMF", "MMF", reader)
                    }
                }
                13 -> {
                    motherMotherMother = pedigreeItemAdapter.fromJson(reader)
                    if (motherMotherMother == null) {
                        throw Util.unexpectedNull("MMM", "MMM", reader)
                    }
                }
                -1 -> {
                    // An unknown key is consumed together with its value so that the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the checks run; they run in declaration order,
        // so with both F and M absent the error names F.
        reader.endObject()
        if (father == null) {
            throw Util.missingProperty("F", "F", reader)
        }
        if (fatherFather == null) {
            throw Util.missingProperty("FF", "FF", reader)
        }
        if (fatherFatherFather == null) {
            throw Util.missingProperty("FFF", "FFF", reader)
        }
        if (fatherFatherMother == null) {
            throw Util.missingProperty("FFM", "FFM", reader)
        }
        if (fatherMother == null) {
            throw Util.missingProperty("FM", "FM", reader)
        }
        if (fatherMotherFather == null) {
            throw Util.missingProperty("FMF", "FMF", reader)
        }
        if (fatherMotherMother == null) {
            throw Util.missingProperty("FMM", "FMM", reader)
        }
        if (mother == null) {
            throw Util.missingProperty("M", "M", reader)
        }
        if (motherFather == null) {
            throw Util.missingProperty("MF", "MF", reader)
        }
        if (motherFatherFather == null) {
            throw Util.missingProperty("MFF", "MFF", reader)
        }
        if (motherFatherMother == null) {
            throw Util.missingProperty("MFM", "MFM", reader)
        }
        if (motherMother == null) {
            throw Util.missingProperty("MM", "MM", reader)
        }
        if (motherMotherFather == null) {
            throw Util.missingProperty("MMF", "MMF", reader)
        }
        if (motherMotherMother == null) {
            throw Util.missingProperty("MMM", "MMM", reader)
        }
        // By this point every local is non-null, so Kotlin's smart casts let each one pass to the
        // non-null constructor parameters.
        return Pedigree(
            father = father,
            fatherFather = fatherFather,
            fatherFatherFather = fatherFatherFather,
            fatherFatherMother = fatherFatherMother,
            fatherMother = fatherMother,
            fatherMotherFather = fatherMotherFather,
            fatherMotherMother = fatherMotherMother,
            mother = mother,
            motherFather = motherFather,
            motherFatherFather = motherFatherFather,
            motherFatherMother = motherFatherMother,
            motherMother = motherMother,
            motherMotherFather = motherMotherFather,
            motherMotherMother = motherMotherMother
        )
    }

    /**
     * A null Pedigree is refused rather than written as JSON null; callers that need null output
     * must use the nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: Pedigree?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the option table, and fromJson reading this output
        // back yields an equal Pedigree.
        writer.beginObject()
        writer.name("F")
        pedigreeItemAdapter.toJson(writer, value_.father)
        writer.name("FF")
        pedigreeItemAdapter.toJson(writer, value_.fatherFather)
        writer.name("FFF")
        pedigreeItemAdapter.toJson(writer, value_.fatherFatherFather)
        writer.name("FFM")
        pedigreeItemAdapter.toJson(writer, value_.fatherFatherMother)
        writer.name("FM")
        pedigreeItemAdapter.toJson(writer, value_.fatherMother)
        writer.name("FMF")
        pedigreeItemAdapter.toJson(writer, value_.fatherMotherFather)
        writer.name("FMM")
        pedigreeItemAdapter.toJson(writer, value_.fatherMotherMother)
        writer.name("M")
        pedigreeItemAdapter.toJson(writer, value_.mother)
        writer.name("MF")
        pedigreeItemAdapter.toJson(writer, value_.motherFather)
        writer.name("MFF")
        pedigreeItemAdapter.toJson(writer, value_.motherFatherFather)
        writer.name("MFM")
        pedigreeItemAdapter.toJson(writer, value_.motherFatherMother)
        writer.name("MM")
        pedigreeItemAdapter.toJson(writer, value_.motherMother)
        writer.name("MMF")
        pedigreeItemAdapter.toJson(writer, value_.motherMotherFather)
        writer.name("MMM")
        pedigreeItemAdapter.toJson(writer, value_.motherMotherMother)
        writer.endObject()
    }

    /**
     * 30 is only the builder's starting capacity, matching the label's length of 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Pedigree").append(')')
    }
}
