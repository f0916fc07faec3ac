/*
 * Holds the preference stores and user repository that HomeActivity reads, plus two small pieces
 * of screen state.
 */
package jp.co.welrefen.netkeiba.ui.home

import androidx.lifecycle.ViewModel
import app.session.SessionManager2
import app.user.UserRepository
import app.userinfo.UserInfoStore

class HomeViewModel(
    val cookieSharedPrefsDataSource: SessionManager2,
    val userSharedPrefsDataSource: UserInfoStore,
    val userRepository: UserRepository
) : ViewModel() {
    /**
     * Set false in onResume and true in onStop.
     */
    var isInBackground = false
    var pendingResultCode: Int? = null

}
