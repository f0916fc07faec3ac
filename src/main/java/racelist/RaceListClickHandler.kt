package racelist

import android.view.View
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import app.main.MainTab

/**
 * レース一覧画面のイベントハンドラ
 */
class RaceListClickHandler(
    val fragment: RaceListFragment,
    val clickType: Int,
) : View.OnClickListener {

    /**
     * ページ表示処理
     */
    override fun onClick(v: View?) {
        // Type 0 syncs the fragment state and then closes this fragment (pushFragment removes it).
        // Any other type refreshes the tab and pops that tab's fragments.
        when (clickType) {
            0 -> {
                (fragment.activity as? MainActivity)?.syncFragmentState(RaceListFragment::class.java.simpleName, true)
                fragment.pushFragment(fragment)
            }
            else -> {
                (fragment.activity as MainActivity).refreshTabFragment(RaceListFragment::class.java.simpleName)
                // When no tab is selected, the HOME tab index is used as the pop tag.
                val parentId = fragment.mainViewModel.selectedTab.value?.index?.toString() ?: MainTab.HOME.index.toString()
                fragment.popFragmentsByTag(parentId)
            }
        }
    }
}
