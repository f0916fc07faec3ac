package jp.co.welrefen.netkeiba.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.AuthSharedPrefs
import config.ConfigPrefs
import cookieprefs.CookieSharedPrefsDataSource
import dagger.hilt.android.lifecycle.HiltViewModel
import ads.dispatch.MultiTaskHandler
import disposables.DisposableBag
import javax.inject.Inject
import ads.SingleEventLiveData
import repository.SplashRepository
import app.userinfo.UserInfoStore
import app.analytics.ConnectionState

/**
 * ViewModel for the Splash screen.
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    splashRepository: MultiTaskHandler,
    val cookieSharedPrefsDataSource: CookieSharedPrefsDataSource,
    val authSharedPrefs: AuthSharedPrefs,
    val configSharedPrefs: ConfigPrefs,
    val userSharedPrefsDataSource: UserInfoStore,
) : ViewModel() {

    /**
     * The injected MultiTaskHandler is exposed under the SplashRepository type.
     */
    val splashRepository: SplashRepository = splashRepository

    // Navigation / Event channels
    val navigationEvent = MutableLiveData<String>()
    /**
     * Navigation URLs use plain MutableLiveData, so a new observer gets the last URL again.
     */
    val networkStatus = SingleEventLiveData<ConnectionState>()

    // State flags
    var inBackground = false
    /**
     * Display rotation captured in onCreate. It stays null until then.
     */
    var pendingResult: Int? = null

    val sessionStore = DisposableBag(0)
}
