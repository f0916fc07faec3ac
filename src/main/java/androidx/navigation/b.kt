/*
 * One OnClickListener class for three screens. The constructor binds a fragment and a kind, and
 * onClick casts the fragment to the type that kind expects before acting. Every kind other than 2
 * and 7 is treated as the data analysis lock. Each branch returns quietly when the activity or
 * data it needs is missing, so a tap while the fragment is detached does nothing.
 */
package androidx.navigation

import android.view.View
import androidx.fragment.app.Fragment
import app.model.enums.PageCode
import app.obdemex.support.CymevoInfoBottomSheet
import app.obdemex.support.CymevoInfoClickListener
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.home.HomeActivity
import jp.co.welrefen.netkeiba.ui.home.fragment.NotificationTutorialFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.obdemex.RaceFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment

/**
 * Click listener shared by several fragments (the shrunk name the code imports); [kind] picks the
 * fragment and what a tap does.
 *
 *  2: NotificationTutorialFragment's button: marks the notification tutorial as shown and goes on
 *     to the login screen with the URL the tutorial was given.
 *  7: RaceFragment's meeting container: shows the meeting's information in a
 *     CymevoInfoBottomSheet; a picked row opens its link (CymevoInfoClickListener kind 1).
 *  8: DataAnalysisFragment's locked title: opens the premium detail page for the data analysis tab.
 */
class b(val fragment: Fragment, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                // A fragment of another type throws ClassCastException, so each kind must be built
                // with the fragment it casts to.
                val tutorial = fragment as NotificationTutorialFragment
                val activity = tutorial.activity as? HomeActivity ?: return
                // Once the flag is stored, showLoginScreen opens the login page instead of this
                // tutorial; the login page then asks for the notification permission.
                activity.homeViewModel().userSharedPrefsDataSource.sharedPrefsApi
                    .putBoolean("PREFS_SHOW_NOTIFICATION_TUTORIAL", true)
                // With no arguments, or no such key in them, the start link resource is used.
                // Example: a tutorial opened without a bundle logs in at link_start_first.
                val url = tutorial.arguments?.getString("BUNDLE_URL_LOAD_LOGIN")
                    ?: activity.getString(StringIds.link_start_first)
                activity.showLoginScreen(url)
            }
            7 -> {
                val raceFragment = fragment as RaceFragment
                // Without bound cymevo data there is nothing to show, so the tap is ignored before
                // any sheet is built.
                val cymevo = raceFragment.binding.cymevo ?: return
                val activity = raceFragment.activity ?: return
                // Shown on the activity's manager under the tag MainActivity dismisses on a new
                // intent.
                CymevoInfoBottomSheet(cymevo.info, CymevoInfoClickListener(raceFragment, 1))
                    .show(activity.supportFragmentManager, "CymevoInfoBottomSheetFragment")
            }
            else -> {
                // Any kind other than 2 or 7 lands here, so a wrong kind fails on this cast rather
                // than being skipped.
                val dataAnalysis = fragment as DataAnalysisFragment
                (dataAnalysis.activity as? MainActivity)?.let { mainActivity ->
                    val url = dataAnalysis.getString(
                        StringIds.link_information_premium_detail,
                        PageCode.TAB_DATA_ANALYSIS.value
                    )
                    // The URL is the premium detail link resource formatted with the data analysis
                    // tab's page code. Outside MainActivity nothing opens.
                    mainActivity.openUrl(url)
                }
            }
        }
    }
}
