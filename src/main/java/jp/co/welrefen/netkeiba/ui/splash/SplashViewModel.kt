package jp.co.welrefen.netkeiba.ui.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.prefs.AuthSharedPrefs
import config.ConfigPrefs
import app.session.SessionManager2
import dagger.hilt.android.lifecycle.HiltViewModel
import disposable.DisposableBag
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.AppConfigAndroid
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
    splashRepository: SplashRepository,
    val cookieSharedPrefsDataSource: SessionManager2,
    val authSharedPrefs: AuthSharedPrefs,
    val configSharedPrefs: ConfigPrefs,
    val userSharedPrefsDataSource: UserInfoStore,
) : ViewModel() {

    /**
     * The injected repository the splash fetches the app config through.
     */
    val splashRepository: SplashRepository = splashRepository

    // Navigation / Event channels
    /**
     * The fetched app config; plain MutableLiveData, so a new observer gets the last one again.
     */
    val navigationEvent = MutableLiveData<AppConfigAndroid?>()
    val networkStatus = SingleEventLiveData<ConnectionState>()
    /** A failed app-config fetch. */
    val errorState = SingleEventLiveData<ErrorState>()

    // State flags
    var inBackground = false
    /**
     * Display rotation captured in onCreate. It stays null until then.
     */
    var pendingResult: Int? = null

    val sessionStore = DisposableBag(0)
}
