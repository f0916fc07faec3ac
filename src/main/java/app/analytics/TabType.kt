/*
 * Four fixed snake_case screen names; only value is sent, so a constant can be renamed without
 * changing what is logged.
 */
package app.analytics

/**
 * Screen names logged with AnalyticsTracker.logScreenView; [value] is the name sent.
 */
enum class TabType(val value: String) {
    TAB_TV("tab_tv"),
    RACE_LIST("race_list"),
    RACE_HORSE_INFO("race_horse_info"),
    RACE_MODAL("race_modal")
}
