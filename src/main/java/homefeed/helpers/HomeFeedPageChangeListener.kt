/*
 * Ties the home feed view pager to the fragment's selected tab and reports page changes. Every
 * scroll callback moves the pager back to selectedTabIndex, and each selection posts the new
 * position to badgeCountLiveData on the main view model.
 */
package homefeed.helpers

import androidx.viewpager.widget.ViewPager
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.HomeFeedFragment

// ViewPagerの切り替えイベントを管理するリスナー
internal class HomeFeedPageChangeListener(private val fragment: HomeFeedFragment) : ViewPager.OnPageChangeListener {
    // ページがスクロールされたときに呼び出されるメソッド
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Each scroll callback pulls the pager back to selectedTabIndex with a smooth scroll.
        val homeFeedFragment = this.fragment
        // 選択中のタブ位置へページを合わせる
        homeFeedFragment.homeFeedBinding.viewPager.setCurrentItem(homeFeedFragment.selectedTabIndex, true)
    }

    // ページが選択されたときに呼び出されるメソッド
    override fun onPageSelected(position: Int) {
        // postValue hands the position to observers on the main thread later, so several quick
        // selections may reach observers only as the last one.
        val homeFeedFragment = this.fragment
        val viewPager = homeFeedFragment.homeFeedBinding.viewPager
        // ホームフィードのAdapterを取得
        homeFeedFragment.pageAdapter

        // 現在のページ位置を通知
        homeFeedFragment.mainViewModel.badgeCountLiveData.postValue(position)
    }

    // ページのスクロール状態が変わったときに呼び出されるメソッド
    override fun onPageScrollStateChanged(state: Int) {
    }
}
