package extension

import app.account.isActiveUser
import jp.co.welrefen.base.entity.UserInfor

/** The same rule as isActiveUser: a status from the server and an account not deleted. */
fun UserInfor.isLoggedIn(): Boolean = isActiveUser

/**
 * Substring match against the given urls; blank and null entries are skipped because
 * contains("") is true for every url.
 */
fun String.matchesAnyUrl(urls: List<String?>): Boolean = urls.any { !it.isNullOrBlank() && contains(it) }
