/*
 * The instance methods delegate to the companion, except matches2, which compiles patternProd
 * itself. Every membership check reduces to isPremiumUser, except hasFullAccess, which compares
 * status with the three super premium levels.
 */
package app.rx2

import android.net.Uri
import app.account.isPremiumUser
import app.model.enums.MembershipLevel
import app.model.enums.UrlPattern
import app.model.enums.UrlPattern2
import jp.co.welrefen.base.entity.UserInfor

/**
 * URL checks for the app's web views, against the live-host rules of UrlPattern and UrlPattern2,
 * and the membership checks that decide ads and locked content from the user's status. The
 * companion holds the same URL checks for callers without a parser instance.
 */
class UrlParser {

    fun matches(url: String, pattern: UrlPattern): Boolean = Companion.matches(url, pattern)

    /**
     * A new Regex is built from patternProd on every call, and find accepts a match anywhere in
     * the url, not only one covering the whole string.
     */
    fun matches2(url: String, pattern: UrlPattern2): Boolean = pattern.patternProd.toRegex().find(url) != null

    /**
     * The same call as matches: both ask whether UrlPattern.find finds the url.
     */
    fun isUrlMatch(url: String, pattern: UrlPattern): Boolean = Companion.matches(url, pattern)

    fun getQueryMap(url: String): Map<String, String> = parseQuery(url)

    /**
     * Null or blank, or a link in a scheme that neither the WebView (http, https) nor one of the
     * app's UrlPatterns (ndapp, market, twitter, mailto) handles, e.g. tel: or intent:. Such links
     * are left to the screen (PageWebViewClient asks onLinkIntercepted); ndapp:// links are valid so
     * that UrlActionHandler sees them.
     */
    fun isInvalid(url: String?): Boolean {
        // Null, empty or whitespace-only text counts as invalid before any parsing.
        if (url.isNullOrBlank()) return true
        // Uri.parse does no validation; a url without a scheme, such as a relative path, gives a
        // null scheme and goes on to the pattern check.
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") return false
        // For any other scheme, a null one included, the url is valid once one UrlPattern finds
        // it.
        return UrlPattern.values().none { Companion.matches(url, it) }
    }

    companion object {

        /** A match anywhere from the pattern's anchor, as UrlPattern.find does. */
        fun matches(url: String, pattern: UrlPattern): Boolean = pattern.find(url) != null

        /** The query parameters of url by name; the first value wins, a bare name maps to "". */
        fun parseQuery(url: String): Map<String, String> {
            // The query is still percent-encoded, so pairs are split before decoding: an encoded &
            // inside a value stays in its pair.
            val query = Uri.parse(url).encodedQuery ?: return emptyMap()
            // LinkedHashMap keeps the keys in the order they first appear.
            val map = LinkedHashMap<String, String>()
            // Empty pieces, such as those from "a=1&&b" or a trailing &, are dropped.
            query.split('&').filter { it.isNotEmpty() }.forEach { pair ->
                val key = Uri.decode(pair.substringBefore('='))
                // Only the first = splits a pair, so "u=a=b" maps u to "a=b". Uri.decode resolves
                // %XX escapes but leaves + as it is, so "q=a+b" maps q to "a+b".
                val value = if (pair.contains('=')) Uri.decode(pair.substringAfter('=')) else ""
                if (!map.containsKey(key)) map[key] = value
            }
            return map
        }

        /** A live page that asks to be closed carries a close parameter; it is not opened as a tab. */
        fun isClosed(url: String): Boolean = parseQuery(url).containsKey("close")

        /** Global navigation deep links are URL prefixes; null entries never match. */
        fun matchesDeepLink(url: String, deepLinks: List<String?>): Boolean =
            deepLinks.any { !it.isNullOrEmpty() && url.startsWith(it) }

        /** Premium and super premium members see no ads. */
        fun isPremium(user: UserInfor): Boolean = user.isPremiumUser

        /**
         * isAdFree, isAdsDisabled, isIncentive and isLockAd all return isPremiumUser as well, so
         * changing one of these rules means splitting it from the others.
         */
        fun isAdFree(user: UserInfor): Boolean = user.isPremiumUser

        fun isAdsDisabled(user: UserInfor): Boolean = user.isPremiumUser

        fun isIncentive(user: UserInfor): Boolean = user.isPremiumUser

        fun isLockAd(user: UserInfor): Boolean = user.isPremiumUser

        /** True for members whose top page loads the paid lineup. */
        fun checkUser(user: UserInfor): Boolean = user.isPremiumUser

        /** Every horse of a race: super premium members only. */
        fun hasFullAccess(user: UserInfor): Boolean =
            user.status == MembershipLevel.SUPER_PREMIUM_MEMBER.value ||
                user.status == MembershipLevel.SUPER_PREMIUM_6MONTHS_MEMBER.value ||
                user.status == MembershipLevel.SUPER_PREMIUM_12MONTHS_MEMBER.value

        /** Expected (soutei) entries: premium and above. */
        fun hasSouteiAccess(user: UserInfor): Boolean = user.isPremiumUser
    }
}
