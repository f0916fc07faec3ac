/*
 * Routes one API result into one of three view models, chosen by kind. showError passes the
 * ErrorState to that model's error field, and showData casts the payload to the type that matches
 * kind and publishes it. For the AppConfig case, the payload is also persisted through SharedPrefs
 * APIs: the cookie, the appli section as JSON and, when present, the global navigation section as
 * JSON, each under its own key.
 */
package app.ui.lambdas

import androidx.lifecycle.ViewModel
import com.squareup.moshi.JsonWriter
import okio.Buffer
import app.result.ErrorHandlingObserver
import config.GlobalNavigationConfigReader
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.AppConfig
import jp.co.welrefen.base.entity.Appli
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.RaceRegisteredResponse
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel
import jp.co.welrefen.netkeiba.ui.modules.obdemex.ObdeMexViewModel
import jp.co.welrefen.netkeiba.ui.splash.SplashViewModel
import java.io.IOException

class ViewModelResultCallback(
    private val model: ViewModel,
    private val kind: Int
) : ErrorHandlingObserver() {
    override fun showError(error: ErrorState) {
        // kind picks the view model: 0 means RaceTableViewModel, 1 means ObdeMexViewModel,
        // anything else means SplashViewModel. A model that doesn't match kind throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> {
                val tableModel = model as RaceTableViewModel
                tableModel.cellCache.setValue(error)
                // After the error is stored, messageLiveData receives null, so its observers get a
                // cleared message rather than a stale response.
                tableModel.messageLiveData.postValue(null)
            }

            1 -> {
                (model as ObdeMexViewModel).refreshEvent.setValue(error)
            }

            else -> {
                (model as SplashViewModel).errorState.postValue(error)
            }
        }
    }

    override fun showData(data: Any) {
        when (kind) {
            0 -> {
                val response = data as RaceRegisteredResponse
                val tableModel = model as RaceTableViewModel
                // isRefreshing becomes true only when registered is exactly the string "1"; any
                // other value, including null, gives false.
                tableModel.isRefreshing.set(response.registered == "1")
                tableModel.messageLiveData.postValue(response)
            }

            1 -> {
                val response = data as MyRaces
                val tableModel = model as ObdeMexViewModel
                tableModel.progressState.setValue(response)
            }

            else -> {
                val response = data as AppConfig
                val splashModel = model as SplashViewModel
                splashModel.navigationEvent.postValue(response.android)
                // When the cookie is null, nothing is written under API_COOKIE, but the navigation
                // event above has already been posted.
                val cookie = response.android?.cookie
                val cookieStore = splashModel.cookieSharedPrefsDataSource
                if (cookie != null) {
                    cookieStore.sharedPrefsApi.putString("API_COOKIE", cookie)
                }
                val appliAdapter = cookieStore.sharedPrefsApi.moshi
                    .adapter(Appli::class.java)
                // Moshi writes the JSON into an in-memory okio Buffer, and readUtf8 then drains it
                // as a string. An IOException is not expected from a buffer, so it is rethrown as
                // an AssertionError.
                val appliBuffer = Buffer()
                try {
                    appliAdapter.toJson(JsonWriter.of(appliBuffer), response.appli)
                } catch (e: IOException) {
                    throw AssertionError(e)
                }
                val appliJson = appliBuffer.readUtf8()
                cookieStore.sharedPrefsApi.putString("APPLI", appliJson)
                val globalNav = response.globalNavigationResponse
                if (globalNav != null) {
                    // The cast throws ClassCastException when configSharedPrefs is not a
                    // GlobalNavigationConfigReader.
                    val configReader = splashModel.configSharedPrefs as GlobalNavigationConfigReader
                    val sharedPrefsApi = configReader.prefsApi
                    val rawType = configReader.responseType
                    val json = try {
                        // The adapter's type comes from responseType; when that is null, List is
                        // used.
                        val type = sharedPrefsApi.moshi.adapter<Any>(
                            rawType ?: List::class.java
                        )
                        val buffer = Buffer()
                        try {
                            type.toJson(JsonWriter.of(buffer), globalNav)
                        } catch (e: IOException) {
                            throw AssertionError(e)
                        }
                        buffer.readUtf8()
                    } catch (e: Exception) {
                        null
                    }
                    if (json != null) {
                        sharedPrefsApi.putString("CONFIG_GLOBAL_NAVIGATION", json)
                    }
                }
            }
        }
    }
}
