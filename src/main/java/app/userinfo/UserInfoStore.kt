/*
 * Both properties read the same preference, parsed as id and index split on "-", so "42-3" gives
 * userId 42 and userIndex 3, while a blank value gives -1 for each.
 */
package app.userinfo

import app.prefs.SharedPrefsApi

class UserInfoStore(val sharedPrefsApi: SharedPrefsApi) {

    val userId: Long
        get() {
            if (sharedPrefsApi.getString("PREFS_USER_INFORMATION").isBlank()) {
                return -1
            }
            return sharedPrefsApi.getString("PREFS_USER_INFORMATION")
                .split("-").get(0).toLong()
        }


    val userIndex: Int
        get() {
            if (sharedPrefsApi.getString("PREFS_USER_INFORMATION").isBlank()) {
                return -1
            }

            return sharedPrefsApi.getString("PREFS_USER_INFORMATION").split("-").get(1).toInt()
        }

}
