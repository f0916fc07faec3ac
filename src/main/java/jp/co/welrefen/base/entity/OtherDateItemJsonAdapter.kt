/*
 * Converts JSON objects to OtherDateItem and back, reading four nullable strings and an isSelected
 * flag. While parsing, an int mask records whether the defaulted flag appeared. If it did, the
 * plain constructor is called. Otherwise the Kotlin default-argument constructor is found by
 * reflection once, cached in constructorRef, and called with the mask so that isSelected takes its
 * declared default.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OtherDateItemJsonAdapter(moshi: Moshi) : JsonAdapter<OtherDateItem>() {
   private val options: JsonReader.Options = JsonReader.Options.of("cymevo_date", "youbi", "youbi_cd",
      "race_id", "isSelected")
   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "cymevoDate")
   private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSelected")
   @Volatile
   private var constructorRef: Constructor<OtherDateItem>? = null

   override fun fromJson(reader: JsonReader): OtherDateItem {
      // false is only a non-null placeholder; when the key is absent, the mask makes the
      // constructor ignore this value.
      var isSelected: Boolean? = false
      reader.beginObject()
      var cymevoDate: String? = null
      var youbi: String? = null
      var youbiCd: String? = null
      var raceId: String? = null
      // Cleared bits mark parameters that were read; set bits fall back to their defaults.
      var mask: Int = -1
      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               reader.skipName()
               reader.skipValue()
            }
            0 -> cymevoDate = this.stringAdapter.fromJson(reader) as String?
            1 -> youbi = this.stringAdapter.fromJson(reader) as String?
            2 -> youbiCd = this.stringAdapter.fromJson(reader) as String?
            3 -> raceId = this.stringAdapter.fromJson(reader) as String?
            4 -> {
               isSelected = this.booleanAdapter.fromJson(reader) as Boolean?
               if (isSelected == null) {
                  // A JSON null for the non-null flag is reported as an error naming the property
                  // and the reader path, and does not fall back to false.
                  throw Util.unexpectedNull("isSelected", "isSelected", reader)
               }

               // isSelected is constructor parameter 4, so its bit is 0x10.
               mask = mask and 0x10.inv()
            }
         }
      }
      reader.endObject()
      // -17 is -1 with only 0x10 cleared, which is the state after isSelected was read, so no
      // default is needed.
      if (mask == -17) {
         return OtherDateItem(cymevoDate, youbi, youbiCd, raceId, isSelected!!)
      } else {
         // The reflective lookup runs only on the first call that lacks isSelected. The volatile
         // field lets later calls on any thread reuse it, and concurrent first calls can only
         // repeat the lookup.
         val localConstructor: Constructor<OtherDateItem> = this.constructorRef ?: OtherDateItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
         // The trailing null fills the DefaultConstructorMarker slot of the synthetic constructor.
         return localConstructor.newInstance(cymevoDate, youbi, youbiCd, raceId, isSelected, mask, null)!!
      }
   }

   override fun toJson(writer: JsonWriter, value: OtherDateItem?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         writer.beginObject()
         writer.name("cymevo_date")
         this.stringAdapter.toJson(writer, value.cymevoDate)
         writer.name("youbi")
         this.stringAdapter.toJson(writer, value.youbi)
         writer.name("youbi_cd")
         this.stringAdapter.toJson(writer, value.youbiCd)
         writer.name("race_id")
         this.stringAdapter.toJson(writer, value.raceId)
         writer.name("isSelected")
         this.booleanAdapter.toJson(writer, value.isSelected)
         writer.endObject()
      }
   }

   override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(OtherDateItem)") }
}
