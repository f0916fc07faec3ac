/*
 * Converts JSON objects with the keys ary_odds and baken_type into OddsResponse.Odds and back,
 * using Moshi. Parsing walks the object one name at a time and hands each known value to a
 * delegate adapter resolved from the same Moshi instance in the constructor. The Odds is built
 * only after the object closes. Writing emits both keys in a fixed order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OddsResponse_OddsJsonAdapter(moshi: Moshi) : JsonAdapter<OddsResponse.Odds>() {
   /**
    * The position of each name in this table is the number selectName returns in fromJson: 0 for
    * ary_odds and 1 for baken_type.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("ary_odds", "baken_type")
   private val aryOddsAdapter: JsonAdapter<List<OddsResponse.Odds.AryOdd>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, OddsResponse.Odds.AryOdd::class.java), emptySet(),
      "aryOdds"
   )
   private val bakenTypeAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(),
      "bakenType"
   )

   override fun fromJson(reader: JsonReader): OddsResponse.Odds {
      reader.beginObject()
      var aryOdds: List<OddsResponse.Odds.AryOdd>? = null
      var bakenType: String? = null
      // An absent key leaves its property null, and a repeated key overwrites the earlier value.
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // A name outside the table yields -1, and both the name and its value are consumed
               // so the reader is positioned at the next key.
               reader.skipName()
               reader.skipValue()
            }
            0 -> aryOdds = this.aryOddsAdapter.fromJson(reader) as List<OddsResponse.Odds.AryOdd>?
            1 -> bakenType = this.bakenTypeAdapter.fromJson(reader) as String?
         }
      }
      reader.endObject()
      return OddsResponse.Odds(aryOdds = aryOdds, bakenType = bakenType)
   }

   override fun toJson(writer: JsonWriter, value: OddsResponse.Odds?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("ary_odds")
         this.aryOddsAdapter.toJson(writer, value.aryOdds)
         writer.name("baken_type")
         this.bakenTypeAdapter.toJson(writer, value.bakenType)
         writer.endObject()
      }
   }

   /**
    * The capacity of 39 equals the length of the appended text.
    */
   override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(OddsResponse.Odds)") }
}
