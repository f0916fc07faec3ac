/*
 * Packs several MainActivity callbacks behind one Function1: dialog message matching, posting user
 * info, settings handling and fragment tab switching. invoke picks a branch by mode, casts the
 * argument to the type that branch needs and returns its result, so callers must pass an argument
 * that fits the mode.
 */
package app.main

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import app.resources2.StringIds
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity

// mode selects which of the activity's callbacks this instance performs
class MainActivityLambda(private val activity: MainActivity, private val mode: Int) : Function1<Any?, Any?> {

    /**
     * A null or mistyped argument makes the cast throw; modes 0, 1 and 3 return Unit, mode 2 a
     * Boolean, and the tab modes a transaction or null.
     */
    override operator fun invoke(p1: Any?) = when (mode) {
        // Both modes share one handler, which branches on mode again; mode 0 with false does
        // nothing.
        0, 3 -> handleSetting(p1 as Boolean)
        4 -> switchTab(p1 as FragmentTransaction)
        5 -> switchTab(p1 as FragmentTransaction)
        6 -> switchTab(p1 as FragmentTransaction)
        2 -> {
            val dialog = p1 as AlertDialog
            val message = dialog.findViewById<TextView>(android.R.id.message)?.text
            // True only when the dialog has a message view whose text equals one of these three
            // string resources; a missing view gives false.
            message != null && message in listOf(
                activity.getString(StringIds.text_please_choose_yoso_mark),
                activity.getString(StringIds.text_download_success),
                activity.getString(StringIds.text_download_failed)
            )
        }

        1 -> activity.getMainViewModel().userInfoLiveData.postValue(p1 as UserInfor)
        else -> switchTab(p1 as FragmentTransaction)
    }

    /**
     * Hides the other tab fragments and shows the one for this mode, skipping tags that have no
     * fragment; it never commits, and returns null when the fragment to show is absent. Example:
     * mode 5 hides HomeFeedFragment, MenuFragment and LiveFragment and shows LiveTVFragment.
     */
    private fun switchTab(transaction: FragmentTransaction): FragmentTransaction? {
        return when (mode) {
            4 -> {
                listOf(
                    "MenuFragment",
                    "LiveTVFragment",
                    "LiveFragment"
                ).forEach { tag ->
                    activity.supportFragmentManager.findFragmentByTag(tag)?.let {
                        transaction.hide(it)
                    }
                }
                activity.supportFragmentManager.findFragmentByTag("HomeFeedFragment")?.let {
                    transaction.show(it)
                }
            }
            5 -> {
                listOf(
                    "HomeFeedFragment", "MenuFragment", "LiveFragment"
                ).forEach { tag ->
                    activity.supportFragmentManager.findFragmentByTag(tag)?.let {
                        transaction.hide(it)
                    }
                }
                activity.supportFragmentManager.findFragmentByTag("LiveTVFragment")?.let {
                    transaction.show(it)
                }
            }
            6 -> {
                listOf(
                    "HomeFeedFragment",
                    "MenuFragment",
                    "LiveTVFragment"
                ).forEach { tag ->
                    activity.supportFragmentManager.findFragmentByTag(tag)?.let {
                        transaction.hide(it)
                    }
                }
                activity.supportFragmentManager.findFragmentByTag("LiveFragment")?.let {
                    transaction.show(it)
                }
            }
            else -> {
                // Any mode besides 4, 5 and 6 lands here, including unlisted modes sent through
                // invoke's else, and shows MenuFragment.
                listOf(
                    "HomeFeedFragment", "LiveTVFragment",
                    "LiveFragment"
                ).forEach { tag ->
                    activity.supportFragmentManager.findFragmentByTag(tag)?.let {
                        transaction.hide(it)
                    }
                }
                activity.supportFragmentManager.findFragmentByTag("MenuFragment")?.let {
                    transaction.show(it)
                }
            }
        }
    }

    private fun handleSetting(userSetting: Boolean) {
        // Mode 0 acts only when the flag is true; mode 3 runs whatever the flag is.
        if (mode == 0 && userSetting) {
            with(activity.getMainViewModel()) {
                // The badge count value serves as an index into navigationList; a null value skips
                // both checks.
                val index = badgeCountLiveData.value
                index?.let {
                    // On the HOME tab with the race entry at that index, clears the login event
                    // and posts whether the race tab URL is allowed.
                    if (navigationList?.get(it)?.id == "race" && tabLiveData.value == MainTab.HOME) {
                        loginEvent.postValue(false)
                        showUpdateLiveData.postValue(
                            isTabUrlAllowed(
                                tab = "race"
                            )
                        )
                    }
                    if (navigationList?.get(it)?.id == "top" && tabLiveData.value == MainTab.HOME) {
                        showUpdateLiveData.postValue(
                            isTabUrlAllowed(
                                tab = "top"
                            )
                        )
                    }
                }
            }
        } else if (mode == 3) {
            // The preference is written before the flag is checked, so it is stored even for
            // false; only true logs the setting_push event.
            activity.getMainViewModel().userSharedPrefsDataSource.sharedPrefsApi
                .putBoolean("PREFS_REQUEST_NOTIFICATION_PERMISSION", true)
            if (userSetting)
                with(activity.appsFlyerManager) { appsFlyer.logEvent(context, "setting_push", null) }
        }
    }
}
