/*
 * Converts between JSON objects and DataRaceItem for Moshi. fromJson matches each incoming name
 * against a fixed table, stores the value in one local per field, and builds the item once the
 * object is closed. toJson writes the same twenty names in the same order. Fourteen fields go
 * through one shared nullable String adapter and six nested objects through a SectionDataAnalysis
 * adapter, both taken from the Moshi instance passed to the constructor.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter of [DataRaceItem].
 */
class DataRaceItemJsonAdapter(moshi: Moshi) : JsonAdapter<DataRaceItem>() {

  /**
   * Positions in this table are the indexes selectName returns, so the when branches in fromJson
   * must follow the same order; inserting a name here without shifting those branches would send
   * values into the wrong fields.
   */
  private val options = JsonReader.Options.of(
    "seq", "umaban",
    "horse_id", "is_first", "total_evaluation", "last3f_average_title",
    "last3f_average_value", "last3f_track_best_title", "last3f_track_best_value",
    "last3f_kyori_best_title", "last3f_kyori_best_value", "recent_kyakushitsu",
    "rentai_weight", "late_rate", "course", "kyori", "pedigree", "rotation", "waku", "other"
  )

  /**
   * The last argument only names a field for Moshi's error messages; this one adapter serves all
   * fourteen string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "seq")

  private val sectionDataAnalysisAdapter: JsonAdapter<SectionDataAnalysis?> =
      moshi.adapter(SectionDataAnalysis::class.java, emptySet(), "course")

  /**
   * Any field absent from the input stays null in the result, and if a name appears twice the
   * later value wins because each branch overwrites its local.
   */
  override fun fromJson(reader: JsonReader): DataRaceItem {
    reader.beginObject()

    var seq: String? = null
    var umaban: String? = null
    var horseId: String? = null
    var isFirst: String? = null
    var totalEvaluation: String? = null
    var last3FAverageTitle: String? = null
    var last3FAverageValue: String? = null
    var last3FTrackBestTitle: String? = null
    var last3FTrackBestValue: String? = null
    var last3FKyoriBestTitle: String? = null
    var last3FKyoriBestValue: String? = null
    var recentKyakushitsu: String? = null
    var rentaiWeight: String? = null
    var lateRate: String? = null
    var course: SectionDataAnalysis? = null
    var kyori: SectionDataAnalysis? = null
    var pedigree: SectionDataAnalysis? = null
    var rotation: SectionDataAnalysis? = null
    var waku: SectionDataAnalysis? = null
    var other: SectionDataAnalysis? = null

    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // selectName returns -1 without consuming a name outside the table, so the name and then
          // its value must both be skipped to keep the reader on the next pair.
          reader.skipName()
          reader.skipValue()
        }
        0 -> seq = this.stringAdapter.fromJson(reader)
        1 -> umaban = this.stringAdapter.fromJson(reader)
        2 -> horseId = this.stringAdapter.fromJson(reader)
        3 -> isFirst = this.stringAdapter.fromJson(reader)
        4 -> totalEvaluation = this.stringAdapter.fromJson(reader)
        5 -> last3FAverageTitle = this.stringAdapter.fromJson(reader)
        6 -> last3FAverageValue = this.stringAdapter.fromJson(reader)
        7 -> last3FTrackBestTitle = this.stringAdapter.fromJson(reader)
        8 -> last3FTrackBestValue = this.stringAdapter.fromJson(reader)
        9 -> last3FKyoriBestTitle = this.stringAdapter.fromJson(reader)
        10 -> last3FKyoriBestValue = this.stringAdapter.fromJson(reader)
        11 -> recentKyakushitsu = this.stringAdapter.fromJson(reader)
        12 -> rentaiWeight = this.stringAdapter.fromJson(reader)
        13 -> lateRate = this.stringAdapter.fromJson(reader)
        14 -> course = this.sectionDataAnalysisAdapter.fromJson(reader)
        15 -> kyori = this.sectionDataAnalysisAdapter.fromJson(reader)
        16 -> pedigree = this.sectionDataAnalysisAdapter.fromJson(reader)
        17 -> rotation = this.sectionDataAnalysisAdapter.fromJson(reader)
        18 -> waku = this.sectionDataAnalysisAdapter.fromJson(reader)
        19 -> other = this.sectionDataAnalysisAdapter.fromJson(reader)
      }
    }

    // endObject consumes the closing brace, so a caller reading an enclosing array or object
    // continues at the next token.
    reader.endObject()
    return DataRaceItem(seq, umaban, horseId, isFirst, totalEvaluation, last3FAverageTitle,
        last3FAverageValue, last3FTrackBestTitle, last3FTrackBestValue, last3FKyoriBestTitle,
        last3FKyoriBestValue, recentKyakushitsu, rentaiWeight, lateRate, course, kyori, pedigree,
        rotation, waku, other)
  }

  override fun toJson(writer: JsonWriter,
      value_: DataRaceItem?) {
    // Null is rejected rather than written as JSON null; callers who need null output wrap this
    // adapter with nullSafe(), as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the read table, so a round trip keeps the field order.
    writer.beginObject()
    writer.name("seq")
    stringAdapter.toJson(writer, value_.seq)
    writer.name("umaban")
    stringAdapter.toJson(writer, value_.umaban)
    writer.name("horse_id")
    stringAdapter.toJson(writer, value_.horseId)
    writer.name("is_first")
    stringAdapter.toJson(writer, value_.isFirst)
    writer.name("total_evaluation")
    stringAdapter.toJson(writer, value_.totalEvaluation)
    writer.name("last3f_average_title")
    stringAdapter.toJson(writer, value_.last3fAverageTitle)
    writer.name("last3f_average_value")
    stringAdapter.toJson(writer, value_.last3fAverageValue)
    writer.name("last3f_track_best_title")
    stringAdapter.toJson(writer, value_.last3fTrackBestTitle)
    writer.name("last3f_track_best_value")
    stringAdapter.toJson(writer, value_.last3fTrackBestValue)
    writer.name("last3f_kyori_best_title")
    stringAdapter.toJson(writer, value_.last3fKyoriBestTitle)
    writer.name("last3f_kyori_best_value")
    stringAdapter.toJson(writer, value_.last3fKyoriBestValue)
    writer.name("recent_kyakushitsu")
    stringAdapter.toJson(writer, value_.recentKyakushitsu)
    writer.name("rentai_weight")
    stringAdapter.toJson(writer, value_.rentaiWeight)
    writer.name("late_rate")
    stringAdapter.toJson(writer, value_.lateRate)
    writer.name("course")
    sectionDataAnalysisAdapter.toJson(writer, value_.course)
    writer.name("kyori")
    sectionDataAnalysisAdapter.toJson(writer, value_.kyori)
    writer.name("pedigree")
    // The pedigree key is filled from the pedigreeData property, so renaming either side must keep
    // this pairing.
    sectionDataAnalysisAdapter.toJson(writer, value_.pedigreeData)
    writer.name("rotation")
    sectionDataAnalysisAdapter.toJson(writer, value_.rotation)
    writer.name("waku")
    sectionDataAnalysisAdapter.toJson(writer, value_.waku)
    writer.name("other")
    sectionDataAnalysisAdapter.toJson(writer, value_.other)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of the result: 21 characters for the prefix with its opening
   * parenthesis, 12 for DataRaceItem and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DataRaceItem").append(')') }
}
