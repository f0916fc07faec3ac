/*
 * Holds a three-generation ancestry as fourteen PedigreeItem entries, each bound to a short JSON
 * key that Moshi reads and writes through PedigreeJsonAdapter. Each letter of a key steps back one
 * generation from the subject, so "MFM" is the mother's father's mother.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fourteen properties are non-null, so the adapter rejects a document that omits any key or
 * sets one to null, even though each item's own fields may be null.
 */
@JsonClass(generateAdapter = true)
data class Pedigree(
    @Json(name = "F") val father: PedigreeItem,
    @Json(name = "FF") val fatherFather: PedigreeItem,
    @Json(name = "FFF") val fatherFatherFather: PedigreeItem,
    @Json(name = "FFM") val fatherFatherMother: PedigreeItem,
    @Json(name = "FM") val fatherMother: PedigreeItem,
    @Json(name = "FMF") val fatherMotherFather: PedigreeItem,
    @Json(name = "FMM") val fatherMotherMother: PedigreeItem,
    @Json(name = "M") val mother: PedigreeItem,
    @Json(name = "MF") val motherFather: PedigreeItem,
    @Json(name = "MFF") val motherFatherFather: PedigreeItem,
    @Json(name = "MFM") val motherFatherMother: PedigreeItem,
    @Json(name = "MM") val motherMother: PedigreeItem,
    @Json(name = "MMF") val motherMotherFather: PedigreeItem,
    @Json(name = "MMM") val motherMotherMother: PedigreeItem,
) {
    // Each ancestor is labelled by its JSON key.
    override fun toString(): String =
        "Pedigree(F=$father, FF=$fatherFather, FFF=$fatherFatherFather, FFM=$fatherFatherMother, " +
            "FM=$fatherMother, FMF=$fatherMotherFather, FMM=$fatherMotherMother, M=$mother, " +
            "MF=$motherFather, MFF=$motherFatherFather, MFM=$motherFatherMother, MM=$motherMother, " +
            "MMF=$motherMotherFather, MMM=$motherMotherMother)"
}
