/*
 * Shared helpers for the race tests. The Hilt component is taken from the Robolectric application,
 * and view models are built through the app's factory map. Signing in writes the session cookie
 * into preferences. Waiting is done by pumping the Robolectric main looper, so results the app
 * posts to the main thread arrive while the test thread waits.
 */
package app.race

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import app.di.HiltApplication
import app.di.ViewModelFactoryMap
import app.prefs.SharedPrefsApi
import app.result.Result2
import io.reactivex.Observable
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's own object graph as the Application builds it (Hilt's AppComponent over NetworkModule's
 * Retrofit/OkHttp client, whose base URLs point at the local server), for the data-layer rule tests.
 */
object AppGraph {

    val component: AppComponent
        get() = (RuntimeEnvironment.getApplication() as HiltApplication).generatedComponent() as AppComponent

    /** A fresh view model of [type], built by the app's view model factory map. */
    fun <T : ViewModel> viewModel(type: Class<T>): T =
        type.cast(ViewModelFactoryMap(component, null).hiltViewModelMap[type.name]!!.get())

    /** Signs in as the given session of the local server's data ("" signs out). */
    fun login(session: String) {
        (component.provider8.get() as SharedPrefsApi).putString("COOKIE", if (session.isEmpty()) "" else "nkauth=$session")
    }

    /** Runs the main looper until [done] holds (10 s at most). */
    fun until(done: () -> Boolean): Boolean {
        // done() is checked once more after the loop, so the caller can tell a timeout (false)
        // from success.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return done()
    }

    /** The first Result2 the call emits. */
    @Suppress("UNCHECKED_CAST")
    fun <T> await(observable: Observable<*>): Result2<T> {
        val values = mutableListOf<Any?>()
        // An error is wrapped as Result2(null, error), so a failed call also ends the wait and
        // comes back as a result without data.
        observable.subscribe({ values += it }, { values += Result2(null, it) })
        until { values.isNotEmpty() }
        // first() throws when nothing arrived within the 10 s that until allows; the cast to T is
        // unchecked.
        return values.first() as Result2<T>
    }
}
