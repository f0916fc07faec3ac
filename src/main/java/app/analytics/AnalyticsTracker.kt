/*
 * Wraps one lazily created FirebaseAnalytics instance and builds the Bundle each event needs
 * before logging it. Every log method goes through getAnalytics, so the first log creates the
 * instance. The companion functions take the tracker as an explicit argument, so Java callers can
 * pass skipped-argument flags or set crash keys.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.billing.callbacks.SwitchLambda
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's one Firebase Analytics helper (one instance, from the application component). The
 * FirebaseAnalytics instance is made on first use, with collection switched on (SwitchLambda 11).
 */
class AnalyticsTracker(val context: Context) {

    /**
     * Typed Any? because SwitchLambda serves several kinds; getAnalytics casts on each read.
     * Kotlin's default lazy is synchronized, so concurrent first calls still create a single
     * instance.
     */
    private val analyticsInstance: Lazy<Any?> = lazy(SwitchLambda(this, 11))

    /**
     * If SwitchLambda 11 produced anything other than FirebaseAnalytics, this cast would throw
     * ClassCastException on every call.
     */
    fun getAnalytics(): FirebaseAnalytics = analyticsInstance.value as FirebaseAnalytics

    /** Same instance as [getAnalytics]. */
    fun analytics(): FirebaseAnalytics = getAnalytics()

    /** Logs a screen_view with [screenName] as its screen name. */
    fun logScreenView(screenName: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * Logs [event]; a currency is sent with the value only when given, and [isNew] only when it is
     * known.
     */
    fun logEvent(event: AnalyticsEvent, currency: String? = null, value: Double = 0.0, isNew: Boolean? = null) {
        val bundle = Bundle()
        // Currency and value travel together: with a null currency the value is dropped even when
        // non-zero. Example: logEvent(PURCHASE, null, 500.0) sends no currency and no value.
        if (currency != null) {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
        }
        if (isNew != null) {
            bundle.putBoolean("is_new", isNew)
        }
        getAnalytics().logEvent(event.value, bundle)
    }

    /** Logs a purchase of [value] in [currency]. */
    fun logPurchase(event: AnalyticsEvent, currency: String, value: Double) {
        // isNew stays null here, so a purchase event never carries is_new.
        logEvent(event, currency, value)
    }

    /** Logs the opened screen with the user, race, device and network it was opened with. */
    fun logOpenScreen(userId: Long, raceId: Int, deviceType: String, networkType: String) {
        val bundle = Bundle()
        bundle.putLong("user_id", userId)
        bundle.putInt("race_id", raceId)
        bundle.putString("device_type", deviceType)
        bundle.putString("network_type", networkType)
        getAnalytics().logEvent("open_screen", bundle)
    }

    companion object {
        /**
         * Call form of [logEvent] with the skipped arguments left at their defaults: bit 2 of
         * [defaults] leaves the currency out, bit 4 the value.
         */
        @JvmStatic
        fun logEvent(tracker: AnalyticsTracker, event: AnalyticsEvent, currency: String?, value: Double, isNew: Boolean?, defaults: Int) {
            // Example: defaults = 6 sets bits 2 and 4, so currency becomes null and value 0.0.
            // With a null currency, no value is sent at all. isNew is always passed as given.
            tracker.logEvent(
                event,
                if (defaults and 2 != 0) null else currency,
                if (defaults and 4 != 0) 0.0 else value,
                isNew,
            )
        }

        /**
         * Sets the Crashlytics keys every later crash report carries: the stored user id and
         * index, the device and the app version. The user id is also the analytics user.
         */
        @JvmStatic
        fun setCrashlyticsCustomKeys(tracker: AnalyticsTracker, userId: Long, userIndex: Int, deviceName: String, appVersion: String) {
            val crashlytics = FirebaseCrashlytics.getInstance()
            // The Crashlytics user id is the decimal text of userId; for example, 42 becomes "42".
            crashlytics.setUserId(userId.toString())
            crashlytics.setCustomKey("user_id", userId)
            crashlytics.setCustomKey("user_index", userIndex)
            crashlytics.setCustomKey("device_name", deviceName)
            crashlytics.setCustomKey("app_version", appVersion)
            // Example: userId -1 still sets all the Crashlytics keys but leaves the analytics user
            // id unchanged.
            if (userId >= 0) {
                tracker.getAnalytics().setUserId(userId.toString())
            }
        }
    }
}
