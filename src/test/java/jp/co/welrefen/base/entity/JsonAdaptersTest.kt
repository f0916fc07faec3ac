/*
 * Checks the app's entity classes against a Moshi built with KotlinJsonAdapterFactory. Bodies must
 * land their snake_case keys in the right properties. Missing or null required values, and nulls
 * for primitives, must fail with a JsonDataException that names the field. Absent defaulted fields
 * must keep their defaults, and toJson output must read back equal. Generic wrappers are read
 * through Types.newParameterizedType, so the type argument reaches the element adapter.
 */
package jp.co.welrefen.base.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.welrefen.base.api.common.PaginatedResponse
import jp.co.welrefen.base.api.common.ResultResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The generated JSON adapters, found the way the app's Moshi (NetworkModule) finds them, read the
 * bodies the APIs send and reject bodies that lack a required field.
 */
class JsonAdaptersTest {

    private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    /**
     * Passes only on a JsonDataException whose message contains the field name; a returned value
     * fails through fail, and any other exception propagates and fails the test.
     */
    private fun assertRejected(adapter: JsonAdapter<*>, json: String, name: String) {
        try {
            adapter.fromJson(json)
            fail("accepted $json")
        } catch (e: JsonDataException) {
            assertTrue(e.message, e.message!!.contains(name))
        }
    }

    @Test
    fun appConfigIsReadAsSentAndNeedsAppli() {
        val adapter = moshi.adapter(AppConfig::class.java)
        // The adapter's toString must identify the generated AppConfig adapter, so any other
        // adapter fails here.
        assertTrue(adapter.toString().startsWith("GeneratedJsonAdapter(AppConfig)"))

        // Extra keys such as "unknown" are skipped, not rejected.
        val config = adapter.fromJson(
            """{"android":{"store":"market://x","require":{"version":"5.5.0"},"maintenance":{"status":"1"}},
               "appli":{"allow_url_list":["a.example"],"ads_reload_interval_sec":"30","unknown":{"x":[1]}},
               "global_navigation":[{"id":"top","label":"Top","new":"1","native":"1","deep_link":["/top",null]},
                                    {"id":"news","url":"https://localhost/news"}]}"""
        )!!
        assertEquals("5.5.0", config.android!!.require!!.version)
        assertEquals("1", config.android!!.maintenance!!.status)
        // allow_url_list is read into allowListUrl, so JSON names map to differently named
        // properties.
        assertEquals(listOf("a.example"), config.appli.allowListUrl)
        assertEquals("30", config.appli.adsReloadIntervalSec)
        val top = config.globalNavigationResponse!![0]
        assertEquals("1", top.isNew)
        assertEquals("1", top.isNative)
        // A null element inside a list is kept as null.
        assertEquals(listOf("/top", null), top.deepLink)
        // The second entry has no "native" key, so isNative is null.
        assertNull(config.globalNavigationResponse!![1].isNative)

        // A missing or null appli is rejected, while android may be null.
        assertRejected(adapter, """{"android":null}""", "appli")
        assertRejected(adapter, """{"appli":null}""", "appli")
    }

    @Test
    fun requiredAndPrimitiveFieldsFailWithJsonDataException() {
        val menu = moshi.adapter(ItemMenu::class.java)
        assertEquals(
            ItemMenu("News", 3, isNew = true, isSelected = false),
            menu.fromJson("""{"content":"News","resource":3,"isNew":true,"isSelected":false}""")
        )
        // A missing resource, which has no default, fails the read and is named in the message.
        assertRejected(menu, """{"content":"News","isNew":true,"isSelected":false}""", "resource")
        // An explicit null for content fails as well.
        assertRejected(menu, """{"content":null,"resource":3,"isNew":true,"isSelected":false}""", "content")
        // A User body without refresh_token is rejected, naming that field.
        assertRejected(moshi.adapter(User::class.java), """{"access_token":"a","id":"1"}""", "refresh_token")
        // An explicit null for the Boolean isSelected fails, although an absent isSelected takes
        // its default, as the next test shows.
        assertRejected(moshi.adapter(OtherJyoItem::class.java), """{"jyo":"Tokyo","isSelected":null}""", "isSelected")
    }

    @Test
    fun absentDefaultedFieldsKeepTheirDefaultsAndOutputReadsBack() {
        val adapter = moshi.adapter(OtherJyoItem::class.java)
        val item = adapter.fromJson("""{"jyo":"Tokyo","jyo_cd":"05","race_id":"202405050811"}""")!!
        // isSelected and priority are absent from the body, so they keep their defaults, false and
        // 0.
        assertFalse(item.isSelected)
        assertEquals(0, item.priority)
        val chosen = item.copy(isSelected = true, priority = 2)
        // Written with toJson and read back, the changed copy is equal to the original.
        assertEquals(chosen, adapter.fromJson(adapter.toJson(chosen)))

        val race = moshi.adapter(Race::class.java).fromJson(
            """{"race_id":"202405050811","is_bookmark":true,"other_jyo":[{"jyo":"Kyoto"}],
               "next_race":{"race_num":"12","race_id":"202405050812"},"record":["1:32.0"]}"""
        )!!
        assertTrue(race.isBookmark)
        // is_my_race is absent, so isMyRace keeps false.
        assertFalse(race.isMyRace)
        assertEquals("Kyoto", race.otherJyo!![0].jyo)
        assertEquals("202405050812", race.nextRace!!.raceId)

        val data = moshi.adapter(DataRaceItem::class.java)
        // An empty pedigree object is accepted, and the item survives a round trip unchanged.
        val analysis = data.fromJson("""{"horse_id":"2019100001","is_first":"1","pedigree":{}}""")!!
        assertEquals("1", analysis.isFirst)
        assertEquals(analysis, data.fromJson(data.toJson(analysis)))
    }

    @Test
    fun genericWrappersReadTheirTypeArgument() {
        // The parameterized type carries OddsResponse.Odds into the wrapper, so each element of
        // result is read as Odds.
        val page = moshi.adapter<PaginatedResponse<OddsResponse.Odds>>(
            Types.newParameterizedType(PaginatedResponse::class.java, OddsResponse.Odds::class.java)
        ).fromJson(
            """{"result":[{"baken_type":"1","ary_odds":[{"kumi":["3"],"odds":"2.4","horse_id":"h3"}]}],
               "pagination":{"after_id":42}}"""
        )!!
        // The number after_id is read as the Long 42.
        assertEquals(42L, page.pagination!!.afterId)
        val odd = page.data!![0].aryOdds!![0]
        assertEquals(listOf("3"), odd.kumi)
        assertEquals("2.4", odd.odds)

        val result = moshi.adapter<ResultResponse<RaceLiveResult>>(
            Types.newParameterizedType(ResultResponse::class.java, RaceLiveResult::class.java)
        ).fromJson("""{"result":{"jra":[],"nar":null}}""")!!
        // An empty array gives an empty list, and null stays null.
        assertEquals(emptyList<RaceLive>(), result.data!!.jra)
        assertNull(result.data!!.nar)
    }
}
