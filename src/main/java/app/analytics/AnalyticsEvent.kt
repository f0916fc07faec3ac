/*
 * Three events reuse Firebase's predefined names so they are counted as standard events;
 * PURCHASE_ERROR uses its own custom name.
 */
package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Events the app logs to Firebase Analytics (and, for purchase errors, AppsFlyer); [value] is the
 * event name sent.
 */
enum class AnalyticsEvent(val value: String) {
    PURCHASE(FirebaseAnalytics.Event.PURCHASE),
    PURCHASE_ERROR("purchase_error"),
    TUTORIAL_BEGIN(FirebaseAnalytics.Event.TUTORIAL_BEGIN),
    TUTORIAL_COMPLETE(FirebaseAnalytics.Event.TUTORIAL_COMPLETE)
}
