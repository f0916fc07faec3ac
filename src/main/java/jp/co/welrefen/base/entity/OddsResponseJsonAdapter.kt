/*
 * Reads and writes an OddsResponse as a JSON object with seven keys, all optional. fromJson scans
 * the keys once through the options table and hands odds_list to a List<Odds> adapter. The six
 * other keys go to one shared String adapter, unknown keys are skipped, and any missing key stays
 * null. Unlike the token and count adapters, it never throws for absent or null values. toJson
 * writes all seven keys in the options order.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OddsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OddsResponse>() {

  /**
   * Each when branch in fromJson uses the position in this list, so odds_db_type is 0 and
   * official_datetime is 6; adding or reordering keys must update those branches together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("odds_db_type", "odds_list", "odds_type", "user_key", "cookie_name", "view_count", "official_datetime")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "oddsDbType")

  /**
   * Types.newParameterizedType builds the List<Odds> type so Moshi can supply a list adapter that
   * reads each element as an Odds.
   */
  private val oddsListAdapter: JsonAdapter<List<OddsResponse.Odds>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OddsResponse.Odds::class.java),
          emptySet(), "oddsList")

  override fun fromJson(reader: JsonReader): OddsResponse {
    var oddsDbType: String? = null
    var oddsList: List<OddsResponse.Odds>? = null
    var oddsType: String? = null
    var userKey: String? = null
    var userKeyCookieName: String? = null
    var viewCount: String? = null
    var officialDatetime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> oddsDbType = stringAdapter.fromJson(reader)
        1 -> oddsList = oddsListAdapter.fromJson(reader)
        2 -> oddsType = stringAdapter.fromJson(reader)
        3 -> userKey = stringAdapter.fromJson(reader)
        4 -> userKeyCookieName = stringAdapter.fromJson(reader)
        5 -> viewCount = stringAdapter.fromJson(reader)
        6 -> officialDatetime = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return OddsResponse(oddsDbType = oddsDbType, oddsList = oddsList, oddsType = oddsType, userKey = userKey,
        userKeyCookieName = userKeyCookieName, viewCount = viewCount, officialDatetime = officialDatetime)
  }

  override fun toJson(writer: JsonWriter, value_: OddsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("odds_db_type")
    // With a writer that does not serialize nulls, a null property is dropped together with its
    // key; otherwise it is written as JSON null.
    stringAdapter.toJson(writer, value_.oddsDbType)
    writer.name("odds_list")
    oddsListAdapter.toJson(writer, value_.oddsList)
    writer.name("odds_type")
    stringAdapter.toJson(writer, value_.oddsType)
    writer.name("user_key")
    stringAdapter.toJson(writer, value_.userKey)
    writer.name("cookie_name")
    stringAdapter.toJson(writer, value_.userKeyCookieName)
    writer.name("view_count")
    stringAdapter.toJson(writer, value_.viewCount)
    writer.name("official_datetime")
    stringAdapter.toJson(writer, value_.officialDatetime)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OddsResponse").append(')') }
}
