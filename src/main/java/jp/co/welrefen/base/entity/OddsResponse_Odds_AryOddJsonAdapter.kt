/*
 * Maps each JSON entry with the keys kumi, odds, oddsmax, ninki and horse_id to
 * OddsResponse.Odds.AryOdd and back, using Moshi. Reading loops over the object's names and
 * matches each against a fixed option table. Each value goes into a local that starts as null. The
 * AryOdd is then built from whatever was found. Writing emits all five keys in table order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OddsResponse_Odds_AryOddJsonAdapter(moshi: Moshi) : JsonAdapter<OddsResponse.Odds.AryOdd>() {
   /**
    * The index in this table is the case number in the when block of fromJson, from kumi at 0
    * through horse_id at 4.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("kumi", "odds", "oddsmax", "ninki",
      "horse_id")
   private val kumiAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "kumi")
   /**
    * This one nullable String adapter serves odds, oddsmax, ninki and horse_id alike, so all four
    * are read and written as strings or null.
    */
   private val oddsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "odds")

   override fun fromJson(reader: JsonReader): OddsResponse.Odds.AryOdd {
      reader.beginObject()
      var kumi: List<String>? = null
      var odds: String? = null
      var oddsMax: String? = null
      var ninki: String? = null
      var horseId: String? = null
      // A missing key stays null, and for a duplicated key the last value wins.
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // Unmatched names return -1, and skipping both the name and the value keeps the
               // next hasNext call aligned on the following key.
               reader.skipName()
               reader.skipValue()
            }
            0 -> kumi = this.kumiAdapter.fromJson(reader) as List<String>?
            1 -> odds = this.oddsAdapter.fromJson(reader) as String?
            2 -> oddsMax = this.oddsAdapter.fromJson(reader) as String?
            3 -> ninki = this.oddsAdapter.fromJson(reader) as String?
            4 -> horseId = this.oddsAdapter.fromJson(reader) as String?
         }
      }
      reader.endObject()
      return OddsResponse.Odds.AryOdd(kumi = kumi, odds = odds, oddsMax = oddsMax, ninki = ninki,
         horseId = horseId)
   }

   override fun toJson(writer: JsonWriter, value: OddsResponse.Odds.AryOdd?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("kumi")
         this.kumiAdapter.toJson(writer, value.kumi)
         writer.name("odds")
         this.oddsAdapter.toJson(writer, value.odds)
         writer.name("oddsmax")
         this.oddsAdapter.toJson(writer, value.oddsMax)
         writer.name("ninki")
         this.oddsAdapter.toJson(writer, value.ninki)
         writer.name("horse_id")
         this.oddsAdapter.toJson(writer, value.horseId)
         writer.endObject()
      }
   }

   override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(OddsResponse.Odds.AryOdd)") }
}
