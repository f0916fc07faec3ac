package app.session

import android.content.Context
import app.cookie.NetkeibaCookieManager as AppCookieManager
import jp.co.welrefen.base.entity.Appli
import app.prefs.SharedPrefsApi
import com.squareup.moshi.Moshi
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

class SessionManager2(
    val sharedPrefsApi: SharedPrefsApi,
    val context: Context
) {
    fun getAppli(): Appli? {
        val appliPref = sharedPrefsApi.getString("APPLI")
        // An empty stored string means nothing is saved, so null is returned without parsing.
        return if (appliPref.isEmpty()) null else Moshi.Builder().build().adapter(
            Appli::class.java
        ).fromJson(appliPref)
    }

    fun getUserOddsKey(): String? {
        val userOddsKeyPref = sharedPrefsApi.getString("USER_ODDS_KEY")
        // An empty stored key is reported as null.
        return if (userOddsKeyPref.isEmpty()) null else userOddsKeyPref
    }

    /** The stored cookie text, "" when none is stored. */
    fun getCookie(): String = sharedPrefsApi.getString("COOKIE")

    /**
     * get nkauth from the stored cookie
     * @return nkauth string
     */
    fun getNkAuth(): String {
        // Returns "" when no cookie is stored or it has no usable nkauth.
        return parseNkAuth(sharedPrefsApi.getString("COOKIE"))
    }

    /**
     * Stores [cookieValue] as the user odds key and sets the [cookieKey] cookie for one day,
     * unless that cookie is already present. If either key or value is empty, nothing is done.
     */
    fun setUserOddsCookie(cookieKey: String?, cookieValue: String?) {
        // A null or empty key or value skips both the preference write and the cookie.
        if (cookieKey.isNullOrEmpty() || cookieValue.isNullOrEmpty())
            return
        AppCookieManager.instance?.also { cookieManager ->
            val domain = URI(".racing.example")
            val cookies = AppCookieManager.parseCookies(cookieManager.getCookie(domain))
            // If the cookie already exists, neither it nor the stored user odds key is changed.
            if (!cookies.containsKey(cookieKey)) {
                // Failures are swallowed; the preference may already be written when setCookie
                // fails.
                runCatching {
                    sharedPrefsApi.putString("USER_ODDS_KEY", cookieValue)
                    val key = cookieKey
                    val value = cookieValue
                    // One day, which is 86400 seconds.
                    val age = TimeUnit.DAYS.toSeconds(1)
                    // The value is URL-encoded as UTF-8 so characters such as ';' or '=' cannot
                    // split the cookie.
                    cookieManager.setCookie(domain, "$key=${URLEncoder.encode(value, "UTF-8") as Any?}; Max-Age=$age")
                }
            }
        }
    }

    companion object {
        /**
         * Return the netkeiba_monthly_goods_cd field by parsing the given [cookie]
         */
        fun parseMonthlyGoodsCd(cookie: String): String {
            if (cookie.isNotEmpty()) {
                return AppCookieManager.instance?.run {
                    val cookies = AppCookieManager.parseCookies(cookie)
                    val monthlyGoodCd = cookies["netkeiba_monthly_goods_cd"]
                    // The literal text "null" counts as missing, just like an absent field.
                    if (monthlyGoodCd != "null" && monthlyGoodCd != null) {
                        monthlyGoodCd
                    } else {
                        null
                    }
                } ?: ""
            } else {
                return ""
            }
        }

        /**
         * Return nkauth field by parsing the given [cookie]
         */
        fun parseNkAuth(cookie: String): String {
            if (cookie.isNotEmpty()) {
                return AppCookieManager.instance?.run {
                    val cookies = AppCookieManager.parseCookies(cookie)
                    val nkauth = cookies["nkauth"]
                    if (nkauth != "null" && nkauth != null) {
                        nkauth
                    } else {
                        null
                    }
                } ?: ""
            } else {
                return ""
            }
        }
    }
}
