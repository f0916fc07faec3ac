/*
 * Converts Race objects to and from a JSON object with 81 keys, each mapped onto one Race
 * constructor parameter. On read, each key is matched against a prebuilt options table by index
 * and its value decoded with one of seven delegate adapters, which are taken from the Moshi
 * instance when the adapter is constructed. The decoded values stay in locals until the object
 * closes. A bitmask records whether the two Boolean keys arrived: when both did, Race is built
 * with its ordinary constructor, otherwise through a reflectively found defaults constructor
 * cached in a volatile field. On write, every key is emitted in the same order as the table.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each instance looks up all seven delegate adapters once, in its property initializers, from the
 * Moshi passed in; fromJson and toJson only reuse them, so an adapter cannot be constructed unless
 * Moshi can supply every one of them.
 */
public class RaceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Race>() {
  /**
   * Position in this table is the index selectName returns, and the when branches in fromJson
   * depend on it: race_id is 0, is_bookmark is 73 and isMyRace is 80. Inserting or reordering a
   * name shifts every later index, so the table, the branches, the mask bits and the toJson order
   * must change together.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("race_id", "race_name",
      "race_name_short", "grade", "grade_cd", "cymevo_date", "previous_group_id", "group_id",
      "interval", "race_date", "race_date_view", "youbi", "youbi_cd", "jyo", "jyo_cd", "race_num",
      "course", "kyori", "state", "copy", "special_id", "menu3_link", "image_url", "syusai",
      "menu3_title", "odds_title", "odds_data", "other_date", "other_jyo", "result", "shiba_baba",
      "dirt_baba", "previous_race", "next_race", "start", "start_datetime", "jyoken", "jyoken_short",
      "jyoken_cd", "syubetu", "syubetu_cd", "kigo", "kigo_cd", "jyuryo", "jyuryo_cd", "tosu",
      "track_kubun", "mawari", "track", "shiba_course", "track_cd", "tenko", "tenko_cd", "honsho",
      "fukasho", "laptime", "haron_s3", "haron_s4", "haron_l3", "haron_l4", "jyuni1", "jyuni2",
      "jyuni3", "jyuni4", "record", "tanpyo", "week_id", "pace", "nkai", "ismainrace", "race_kaku",
      "win5", "update_datetime", "is_bookmark", "tokubetsu_race", "soutei_release", "has_movie",
      "movie_thumbnail", "movie_title", "movie_incomming", "isMyRace")

  /**
   * One adapter serves every String property, not only raceId; the last argument is only the name
   * Moshi attaches to this lookup. A JSON null is read as null and simply stored in the matching
   * nullable local.
   */
  public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "raceId")

  /**
   * Shared by odds_data and result, which both hold lists of RaceItem; how each element is decoded
   * depends on whatever Moshi supplies for RaceItem.
   */
  public val oddsDataAdapter: JsonAdapter<List<RaceItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, RaceItem::class.java), emptySet(),
      "oddsData")

  /**
   * Decodes other_date as a list of OtherDateItem.
   */
  public val otherDateAdapter: JsonAdapter<List<OtherDateItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OtherDateItem::class.java),
      emptySet(), "otherDate")

  /**
   * Decodes other_jyo as a list of OtherJyoItem.
   */
  public val otherJyoAdapter: JsonAdapter<List<OtherJyoItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OtherJyoItem::class.java),
      emptySet(), "otherJyo")

  /**
   * Reused for both previous_race and next_race, despite the previousRace label.
   */
  public val previousNextAdapter: JsonAdapter<PreviousNextItem> = moshi.adapter(PreviousNextItem::class.java, emptySet(),
      "previousRace")

  /**
   * Used only for record, which is decoded as a list of strings rather than through stringAdapter.
   */
  public val recordAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "record")

  /**
   * Serves both is_bookmark and isMyRace. Unlike with the String fields, a null from this adapter
   * is turned into an error in fromJson, because the matching Race parameters are non-null.
   */
  public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isBookmark")

  @Volatile
  private var constructorRef: Constructor<Race>? = null

  /**
   * Capacity 26 is exactly the length of the result, GeneratedJsonAdapter(Race): 21 characters for
   * the prefix, 4 for Race and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Race").append(')') }

  /**
   * Reads one JSON object into locals, then builds Race in one of two ways chosen by mask0. A key
   * absent from the input leaves its local null, a repeated key overwrites the earlier value, and
   * unknown keys are skipped. Errors from the reader or the delegate adapters propagate unchanged.
   */
  public override fun fromJson(reader: JsonReader): Race {
    // Every String, List and PreviousNextItem local starts null, and that null is what Race
    // receives for any such key missing from the input.
    var raceId: String? = null
    var raceName: String? = null
    var raceNameShort: String? = null
    var grade: String? = null
    var gradeCd: String? = null
    var cymevoDate: String? = null
    var previousGroupId: String? = null
    var groupId: String? = null
    var interval: String? = null
    var raceDate: String? = null
    var raceDateView: String? = null
    var youbi: String? = null
    var youbiCd: String? = null
    var jyo: String? = null
    var jyoCd: String? = null
    var raceNum: String? = null
    var course: String? = null
    var kyori: String? = null
    var state: String? = null
    var copy: String? = null
    var specialId: String? = null
    var menu3Link: String? = null
    var imageUrl: String? = null
    var syusai: String? = null
    var menu3Title: String? = null
    var oddsTitle: String? = null
    var oddsData: List<RaceItem>? = null
    var otherDate: List<OtherDateItem>? = null
    var otherJyo: List<OtherJyoItem>? = null
    var result: List<RaceItem>? = null
    var shibaBaba: String? = null
    var dirtBaba: String? = null
    var previousRace: PreviousNextItem? = null
    var nextRace: PreviousNextItem? = null
    var start: String? = null
    var startDatetime: String? = null
    var jyoken: String? = null
    var jyokenShort: String? = null
    var jyokenCd: String? = null
    var syubetu: String? = null
    var syubetuCd: String? = null
    var kigo: String? = null
    var kigoCd: String? = null
    var jyuryo: String? = null
    var jyuryoCd: String? = null
    var tosu: String? = null
    var trackKubun: String? = null
    var mawari: String? = null
    var track: String? = null
    var shibaCourse: String? = null
    var trackCd: String? = null
    var tenko: String? = null
    var tenkoCd: String? = null
    var honsho: String? = null
    var fukasho: String? = null
    var laptime: String? = null
    var haronS3: String? = null
    var haronS4: String? = null
    var haronL3: String? = null
    var haronL4: String? = null
    var jyuni1: String? = null
    var jyuni2: String? = null
    var jyuni3: String? = null
    var jyuni4: String? = null
    var record: List<String>? = null
    var tanpyo: String? = null
    var weekId: String? = null
    var pace: String? = null
    var nkai: String? = null
    var ismainrace: String? = null
    var raceKaku: String? = null
    var win5: String? = null
    var updateDatetime: String? = null
    // Starts as false rather than null, so the reflective constructor call always has a value to
    // unbox for its primitive boolean parameter. When the key is absent, the mask bit is still
    // set, and the constructor ignores this value and uses its declared default.
    var isBookmark: Boolean? = false
    var tokubetsuRace: String? = null
    var souteiRelease: String? = null
    var hasMovie: String? = null
    var movieThumbnail: String? = null
    var movieTitle: String? = null
    var movieIncomming: String? = null
    // Same arrangement as isBookmark, governed by a different mask bit.
    var isMyRace: Boolean? = false
    // A bit is cleared when a defaulted parameter is read, so -1 means none have been seen. Only
    // bit 9 (is_bookmark) and bit 16 (isMyRace) are ever cleared in this method.
    var mask0 = -1


    // beginObject throws if the next token is not an object, so a top-level array or JSON null
    // fails before any field is read.
    reader.beginObject()
    // hasNext turns false at the closing brace, so each name-value pair in the object, known or
    // not, passes through exactly one iteration.
    while (reader.hasNext()) {
      // selectName compares the next name against options and returns its index, or -1 when
      // nothing matches.
      when (reader.selectName(options)) {
        0 -> raceId = stringAdapter.fromJson(reader)
        1 -> raceName = stringAdapter.fromJson(reader)
        2 -> raceNameShort = stringAdapter.fromJson(reader)
        3 -> grade = stringAdapter.fromJson(reader)
        4 -> gradeCd = stringAdapter.fromJson(reader)
        5 -> cymevoDate = stringAdapter.fromJson(reader)
        6 -> previousGroupId = stringAdapter.fromJson(reader)
        7 -> groupId = stringAdapter.fromJson(reader)
        8 -> interval = stringAdapter.fromJson(reader)
        9 -> raceDate = stringAdapter.fromJson(reader)
        10 -> raceDateView = stringAdapter.fromJson(reader)
        11 -> youbi = stringAdapter.fromJson(reader)
        12 -> youbiCd = stringAdapter.fromJson(reader)
        13 -> jyo = stringAdapter.fromJson(reader)
        14 -> jyoCd = stringAdapter.fromJson(reader)
        15 -> raceNum = stringAdapter.fromJson(reader)
        16 -> course = stringAdapter.fromJson(reader)
        17 -> kyori = stringAdapter.fromJson(reader)
        18 -> state = stringAdapter.fromJson(reader)
        19 -> copy = stringAdapter.fromJson(reader)
        20 -> specialId = stringAdapter.fromJson(reader)
        21 -> menu3Link = stringAdapter.fromJson(reader)
        22 -> imageUrl = stringAdapter.fromJson(reader)
        23 -> syusai = stringAdapter.fromJson(reader)
        24 -> menu3Title = stringAdapter.fromJson(reader)
        25 -> oddsTitle = stringAdapter.fromJson(reader)
        26 -> oddsData = oddsDataAdapter.fromJson(reader)
        27 -> otherDate = otherDateAdapter.fromJson(reader)
        28 -> otherJyo = otherJyoAdapter.fromJson(reader)
        29 -> result = oddsDataAdapter.fromJson(reader)
        30 -> shibaBaba = stringAdapter.fromJson(reader)
        31 -> dirtBaba = stringAdapter.fromJson(reader)
        32 -> previousRace = previousNextAdapter.fromJson(reader)
        33 -> nextRace = previousNextAdapter.fromJson(reader)
        34 -> start = stringAdapter.fromJson(reader)
        35 -> startDatetime = stringAdapter.fromJson(reader)
        36 -> jyoken = stringAdapter.fromJson(reader)
        37 -> jyokenShort = stringAdapter.fromJson(reader)
        38 -> jyokenCd = stringAdapter.fromJson(reader)
        39 -> syubetu = stringAdapter.fromJson(reader)
        40 -> syubetuCd = stringAdapter.fromJson(reader)
        41 -> kigo = stringAdapter.fromJson(reader)
        42 -> kigoCd = stringAdapter.fromJson(reader)
        43 -> jyuryo = stringAdapter.fromJson(reader)
        44 -> jyuryoCd = stringAdapter.fromJson(reader)
        45 -> tosu = stringAdapter.fromJson(reader)
        46 -> trackKubun = stringAdapter.fromJson(reader)
        47 -> mawari = stringAdapter.fromJson(reader)
        48 -> track = stringAdapter.fromJson(reader)
        49 -> shibaCourse = stringAdapter.fromJson(reader)
        50 -> trackCd = stringAdapter.fromJson(reader)
        51 -> tenko = stringAdapter.fromJson(reader)
        52 -> tenkoCd = stringAdapter.fromJson(reader)
        53 -> honsho = stringAdapter.fromJson(reader)
        54 -> fukasho = stringAdapter.fromJson(reader)
        55 -> laptime = stringAdapter.fromJson(reader)
        56 -> haronS3 = stringAdapter.fromJson(reader)
        57 -> haronS4 = stringAdapter.fromJson(reader)
        58 -> haronL3 = stringAdapter.fromJson(reader)
        59 -> haronL4 = stringAdapter.fromJson(reader)
        60 -> jyuni1 = stringAdapter.fromJson(reader)
        61 -> jyuni2 = stringAdapter.fromJson(reader)
        62 -> jyuni3 = stringAdapter.fromJson(reader)
        63 -> jyuni4 = stringAdapter.fromJson(reader)
        // record is the only key decoded as a plain list of strings.
        64 -> record = recordAdapter.fromJson(reader)
        65 -> tanpyo = stringAdapter.fromJson(reader)
        66 -> weekId = stringAdapter.fromJson(reader)
        67 -> pace = stringAdapter.fromJson(reader)
        68 -> nkai = stringAdapter.fromJson(reader)
        69 -> ismainrace = stringAdapter.fromJson(reader)
        70 -> raceKaku = stringAdapter.fromJson(reader)
        71 -> win5 = stringAdapter.fromJson(reader)
        72 -> updateDatetime = stringAdapter.fromJson(reader)
        73 -> {
          // A JSON null here raises the error from Util.unexpectedNull, naming both the property
          // and the JSON key, instead of storing null for a parameter the constructor takes as
          // non-null.
          isBookmark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBookmark",
              "is_bookmark", reader)
          // 0xfffffdff is all ones except 0x200, so this clears bit 9 and marks is_bookmark as
          // supplied; a repeated key clears the same bit again with no further effect.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        74 -> tokubetsuRace = stringAdapter.fromJson(reader)
        75 -> souteiRelease = stringAdapter.fromJson(reader)
        76 -> hasMovie = stringAdapter.fromJson(reader)
        77 -> movieThumbnail = stringAdapter.fromJson(reader)
        78 -> movieTitle = stringAdapter.fromJson(reader)
        79 -> movieIncomming = stringAdapter.fromJson(reader)
        80 -> {
          isMyRace = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMyRace", "isMyRace",
              reader)
          // 0xfffeffff is all ones except 0x10000, so this clears bit 16 and marks isMyRace as
          // supplied.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value as the next token. skipValue consumes the
          // whole value, nested objects and arrays included, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // The loop reads or skips every value, so the reader is at the closing brace that endObject
    // expects.
    reader.endObject()

    // 0xfffefdff is -1 with bits 9 and 16 cleared, so this holds only when both is_bookmark and
    // isMyRace were present. Example: input with is_bookmark but no isMyRace leaves mask0 at
    // 0xfffffdff, which fails the test, so the reflective branch runs and isMyRace gets its
    // declared default. The !! calls below cannot fail on this branch, because a null read for
    // either key has already thrown.
    if (mask0 == 0xfffefdff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Race(
          raceId = raceId,
          raceName = raceName,
          raceNameShort = raceNameShort,
          grade = grade,
          gradeCd = gradeCd,
          cymevoDate = cymevoDate,
          previousGroupId = previousGroupId,
          groupId = groupId,
          interval = interval,
          raceDate = raceDate,
          raceDateView = raceDateView,
          youbi = youbi,
          youbiCd = youbiCd,
          jyo = jyo,
          jyoCd = jyoCd,
          raceNum = raceNum,
          course = course,
          kyori = kyori,
          state = state,
          copy = copy,
          specialId = specialId,
          menu3Link = menu3Link,
          imageUrl = imageUrl,
          syusai = syusai,
          menu3Title = menu3Title,
          oddsTitle = oddsTitle,
          oddsData = oddsData,
          otherDate = otherDate,
          otherJyo = otherJyo,
          result = result,
          shibaBaba = shibaBaba,
          dirtBaba = dirtBaba,
          previousRace = previousRace,
          nextRace = nextRace,
          start = start,
          startDatetime = startDatetime,
          jyoken = jyoken,
          jyokenShort = jyokenShort,
          jyokenCd = jyokenCd,
          syubetu = syubetu,
          syubetuCd = syubetuCd,
          kigo = kigo,
          kigoCd = kigoCd,
          jyuryo = jyuryo,
          jyuryoCd = jyuryoCd,
          tosu = tosu,
          trackKubun = trackKubun,
          mawari = mawari,
          track = track,
          shibaCourse = shibaCourse,
          trackCd = trackCd,
          tenko = tenko,
          tenkoCd = tenkoCd,
          honsho = honsho,
          fukasho = fukasho,
          laptime = laptime,
          haronS3 = haronS3,
          haronS4 = haronS4,
          haronL3 = haronL3,
          haronL4 = haronL4,
          jyuni1 = jyuni1,
          jyuni2 = jyuni2,
          jyuni3 = jyuni3,
          jyuni4 = jyuni4,
          record = record,
          tanpyo = tanpyo,
          weekId = weekId,
          pace = pace,
          nkai = nkai,
          ismainrace = ismainrace,
          raceKaku = raceKaku,
          win5 = win5,
          updateDatetime = updateDatetime,
          isBookmark = isBookmark!!,
          tokubetsuRace = tokubetsuRace,
          souteiRelease = souteiRelease,
          hasMovie = hasMovie,
          movieThumbnail = movieThumbnail,
          movieTitle = movieTitle,
          movieIncomming = movieIncomming,
          isMyRace = isMyRace!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Race> = this.constructorRef ?:
          Race::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          List::class.java, List::class.java, List::class.java, List::class.java, String::class.java,
          String::class.java, PreviousNextItem::class.java, PreviousNextItem::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The looked-up constructor takes the 81 values in declaration order, with raw List types
      // and a primitive boolean for each flag, then three Int masks and a
      // DefaultConstructorMarker. Arguments here must follow exactly that order: -1, -1, mask0,
      // and null in the marker slot. Any exception thrown inside the constructor reaches the
      // caller wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          raceId,
          raceName,
          raceNameShort,
          grade,
          gradeCd,
          cymevoDate,
          previousGroupId,
          groupId,
          interval,
          raceDate,
          raceDateView,
          youbi,
          youbiCd,
          jyo,
          jyoCd,
          raceNum,
          course,
          kyori,
          state,
          copy,
          specialId,
          menu3Link,
          imageUrl,
          syusai,
          menu3Title,
          oddsTitle,
          oddsData,
          otherDate,
          otherJyo,
          result,
          shibaBaba,
          dirtBaba,
          previousRace,
          nextRace,
          start,
          startDatetime,
          jyoken,
          jyokenShort,
          jyokenCd,
          syubetu,
          syubetuCd,
          kigo,
          kigoCd,
          jyuryo,
          jyuryoCd,
          tosu,
          trackKubun,
          mawari,
          track,
          shibaCourse,
          trackCd,
          tenko,
          tenkoCd,
          honsho,
          fukasho,
          laptime,
          haronS3,
          haronS4,
          haronL3,
          haronL4,
          jyuni1,
          jyuni2,
          jyuni3,
          jyuni4,
          record,
          tanpyo,
          weekId,
          pace,
          nkai,
          ismainrace,
          raceKaku,
          win5,
          updateDatetime,
          isBookmark,
          tokubetsuRace,
          souteiRelease,
          hasMovie,
          movieThumbnail,
          movieTitle,
          movieIncomming,
          isMyRace,
          -1,
          -1,
          mask0,
          null /* DefaultConstructorMarker */
      )
    }
  }

  /**
   * Writes every Race property under the same key and in the same order as options, so output read
   * back by fromJson lands in the same fields.
   */
  public override fun toJson(writer: JsonWriter, value_: Race?) {
    // Rejects a null Race instead of writing JSON null; to get null support, callers wrap the
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A name is written even when its property is null; with Moshi's JsonWriter, whether that name
    // and its null value appear in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("race_id")
    stringAdapter.toJson(writer, value_.raceId)
    writer.name("race_name")
    stringAdapter.toJson(writer, value_.raceName)
    writer.name("race_name_short")
    stringAdapter.toJson(writer, value_.raceNameShort)
    writer.name("grade")
    stringAdapter.toJson(writer, value_.grade)
    writer.name("grade_cd")
    stringAdapter.toJson(writer, value_.gradeCd)
    writer.name("cymevo_date")
    stringAdapter.toJson(writer, value_.cymevoDate)
    writer.name("previous_group_id")
    stringAdapter.toJson(writer, value_.previousGroupId)
    writer.name("group_id")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("interval")
    stringAdapter.toJson(writer, value_.interval)
    writer.name("race_date")
    stringAdapter.toJson(writer, value_.raceDate)
    writer.name("race_date_view")
    stringAdapter.toJson(writer, value_.raceDateView)
    writer.name("youbi")
    stringAdapter.toJson(writer, value_.youbi)
    writer.name("youbi_cd")
    stringAdapter.toJson(writer, value_.youbiCd)
    writer.name("jyo")
    stringAdapter.toJson(writer, value_.jyo)
    writer.name("jyo_cd")
    stringAdapter.toJson(writer, value_.jyoCd)
    writer.name("race_num")
    stringAdapter.toJson(writer, value_.raceNum)
    writer.name("course")
    stringAdapter.toJson(writer, value_.course)
    writer.name("kyori")
    stringAdapter.toJson(writer, value_.kyori)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("copy")
    stringAdapter.toJson(writer, value_.copy)
    writer.name("special_id")
    stringAdapter.toJson(writer, value_.specialId)
    writer.name("menu3_link")
    stringAdapter.toJson(writer, value_.menu3Link)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("syusai")
    stringAdapter.toJson(writer, value_.syusai)
    writer.name("menu3_title")
    stringAdapter.toJson(writer, value_.menu3Title)
    writer.name("odds_title")
    stringAdapter.toJson(writer, value_.oddsTitle)
    writer.name("odds_data")
    // odds_data and result both go through the RaceItem list adapter, matching how fromJson reads
    // them.
    oddsDataAdapter.toJson(writer, value_.oddsData)
    writer.name("other_date")
    otherDateAdapter.toJson(writer, value_.otherDate)
    writer.name("other_jyo")
    otherJyoAdapter.toJson(writer, value_.otherJyo)
    writer.name("result")
    oddsDataAdapter.toJson(writer, value_.result)
    writer.name("shiba_baba")
    stringAdapter.toJson(writer, value_.shibaBaba)
    writer.name("dirt_baba")
    stringAdapter.toJson(writer, value_.dirtBaba)
    writer.name("previous_race")
    // previous_race and next_race share one adapter, as on the read side.
    previousNextAdapter.toJson(writer, value_.previousRace)
    writer.name("next_race")
    previousNextAdapter.toJson(writer, value_.nextRace)
    writer.name("start")
    stringAdapter.toJson(writer, value_.start)
    writer.name("start_datetime")
    stringAdapter.toJson(writer, value_.startDatetime)
    writer.name("jyoken")
    stringAdapter.toJson(writer, value_.jyoken)
    writer.name("jyoken_short")
    stringAdapter.toJson(writer, value_.jyokenShort)
    writer.name("jyoken_cd")
    stringAdapter.toJson(writer, value_.jyokenCd)
    writer.name("syubetu")
    stringAdapter.toJson(writer, value_.syubetu)
    writer.name("syubetu_cd")
    stringAdapter.toJson(writer, value_.syubetuCd)
    writer.name("kigo")
    stringAdapter.toJson(writer, value_.kigo)
    writer.name("kigo_cd")
    stringAdapter.toJson(writer, value_.kigoCd)
    writer.name("jyuryo")
    stringAdapter.toJson(writer, value_.jyuryo)
    writer.name("jyuryo_cd")
    stringAdapter.toJson(writer, value_.jyuryoCd)
    writer.name("tosu")
    stringAdapter.toJson(writer, value_.tosu)
    writer.name("track_kubun")
    stringAdapter.toJson(writer, value_.trackKubun)
    writer.name("mawari")
    stringAdapter.toJson(writer, value_.mawari)
    writer.name("track")
    stringAdapter.toJson(writer, value_.track)
    writer.name("shiba_course")
    stringAdapter.toJson(writer, value_.shibaCourse)
    writer.name("track_cd")
    stringAdapter.toJson(writer, value_.trackCd)
    writer.name("tenko")
    stringAdapter.toJson(writer, value_.tenko)
    writer.name("tenko_cd")
    stringAdapter.toJson(writer, value_.tenkoCd)
    writer.name("honsho")
    stringAdapter.toJson(writer, value_.honsho)
    writer.name("fukasho")
    stringAdapter.toJson(writer, value_.fukasho)
    writer.name("laptime")
    stringAdapter.toJson(writer, value_.laptime)
    writer.name("haron_s3")
    stringAdapter.toJson(writer, value_.haronS3)
    writer.name("haron_s4")
    stringAdapter.toJson(writer, value_.haronS4)
    writer.name("haron_l3")
    stringAdapter.toJson(writer, value_.haronL3)
    writer.name("haron_l4")
    stringAdapter.toJson(writer, value_.haronL4)
    writer.name("jyuni1")
    stringAdapter.toJson(writer, value_.jyuni1)
    writer.name("jyuni2")
    stringAdapter.toJson(writer, value_.jyuni2)
    writer.name("jyuni3")
    stringAdapter.toJson(writer, value_.jyuni3)
    writer.name("jyuni4")
    stringAdapter.toJson(writer, value_.jyuni4)
    writer.name("record")
    recordAdapter.toJson(writer, value_.record)
    writer.name("tanpyo")
    stringAdapter.toJson(writer, value_.tanpyo)
    writer.name("week_id")
    stringAdapter.toJson(writer, value_.weekId)
    writer.name("pace")
    stringAdapter.toJson(writer, value_.pace)
    writer.name("nkai")
    stringAdapter.toJson(writer, value_.nkai)
    writer.name("ismainrace")
    stringAdapter.toJson(writer, value_.ismainrace)
    writer.name("race_kaku")
    stringAdapter.toJson(writer, value_.raceKaku)
    writer.name("win5")
    stringAdapter.toJson(writer, value_.win5)
    writer.name("update_datetime")
    stringAdapter.toJson(writer, value_.updateDatetime)
    writer.name("is_bookmark")
    // isBookmark and isMyRace are taken by the constructor as non-null, so this writes a true or
    // false value rather than null.
    booleanAdapter.toJson(writer, value_.isBookmark)
    writer.name("tokubetsu_race")
    stringAdapter.toJson(writer, value_.tokubetsuRace)
    writer.name("soutei_release")
    stringAdapter.toJson(writer, value_.souteiRelease)
    writer.name("has_movie")
    stringAdapter.toJson(writer, value_.hasMovie)
    writer.name("movie_thumbnail")
    stringAdapter.toJson(writer, value_.movieThumbnail)
    writer.name("movie_title")
    stringAdapter.toJson(writer, value_.movieTitle)
    writer.name("movie_incomming")
    stringAdapter.toJson(writer, value_.movieIncomming)
    writer.name("isMyRace")
    booleanAdapter.toJson(writer, value_.isMyRace)
    // By this point each of the 81 keys in options has been written exactly once, the last being
    // isMyRace at index 80.
    writer.endObject()
  }
}
