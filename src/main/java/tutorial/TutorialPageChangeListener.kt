/*
 * Reacts to tutorial page changes by updating the view model's current page, moving the indicator,
 * and logging one AppsFlyer view event per page the first time each page is reached in order.
 */
package tutorial

import androidx.viewpager2.widget.ViewPager2
import app.binding.TutorialBinding
import jp.co.welrefen.netkeiba.ui.tutorial.TutorialFragment

class TutorialPageChangeListener(
    val binding: TutorialBinding,
    val fragment: TutorialFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.viewModel?.apply {
            currentPage?.set(position)
        }
        val viewModel = fragment.tutorialViewModel
        // まだイベントを送っていないページのときだけ送信する
        if (viewModel.userSharedPrefsDataSource.sharedPrefsApi.sharedPreferences.getInt("PREFS_TUTORIAL_EVENT_COUNT", 0) == position) {
            fragment.appsflyerUtils.apply {
                when (position) {
                    0 -> appsFlyer.logEvent(context, "tutorial_view_1st", null)
                    1 -> appsFlyer.logEvent(context, "tutorial_view_2nd", null)
                    2 -> appsFlyer.logEvent(context, "tutorial_view_3rd", null)
                    3 -> appsFlyer.logEvent(context, "tutorial_view_4th", null)
                }
            }
            // 送信済みのページ数を保存
            val endedCount = position + 1
            val editor = viewModel.userSharedPrefsDataSource.sharedPrefsApi.sharedPreferences.edit()
            editor.putInt("PREFS_TUTORIAL_EVENT_COUNT", endedCount)
            editor.apply()
        }
        binding.indicator.setSelected(position)
    }
}
