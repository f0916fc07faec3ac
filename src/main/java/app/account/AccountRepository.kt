/*
 * Works on two preference stores, the cookie store and the user store, and clears four keys by
 * writing empty strings instead of removing them. The session keys are written first, then the
 * user keys.
 */
package app.account

import app.session.SessionManager2
import app.userinfo.UserInfoStore

/**
 * The account data kept on the device. clearUserData runs when the account is deleted: it drops
 * the session cookie, the stored monthly goods code, the last-read information list and the saved
 * user. The store reads a cleared key as "", the same as a key never written.
 */
class AccountRepository(
    private val cookieSharedPrefsDataSource: SessionManager2,
    private val userSharedPrefsDataSource: UserInfoStore,
) {

    /**
     * Calling it again just writes the same empty values, so repeated deletes leave the same
     * state.
     */
    fun clearUserData() {
        val cookiePrefs = cookieSharedPrefsDataSource.sharedPrefsApi
        cookiePrefs.putString("COOKIE", "")
        cookiePrefs.putString("MONTHLY_GOODS_CD", "")
        val userPrefs = userSharedPrefsDataSource.sharedPrefsApi
        userPrefs.putString("PREFS_LAST_INFORMATION", "")
        userPrefs.putString("PREFS_USER_INFORMATION", "")
    }
}
