/*
 * Routes the slide top fragment's observed values to its views, with one instance per value and
 * kind choosing the branch. Kind 0 forwards a string to the view model. Kind 1 refills the
 * headline pager and its indicator. Kind 2 shows or hides the announcement list and passes data to
 * the announcement adapter. Any other kind sets the premium service buttons from the membership
 * string.
 */
package app.home.top

import android.view.View
import androidx.lifecycle.Observer
import app.model.enums.MembershipLevel
import jp.co.welrefen.base.entity.Announcement
import jp.co.welrefen.base.entity.Headline
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment

// kind selects which of the slide top values this instance handles.
class SlideTopObserver(private val fragment: SlideTopFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                // This cast and the membership cast in the last branch are to non-null types, so a
                // null value throws.
                val data = t as String
                fragment.viewModel.slideRepository.postValue(data)
            }
            1 -> {
                val result = t as Headline
                // An empty headline list leaves the pages already shown untouched.
                if (result.headlineDetail.isNotEmpty()) {
                    val pageAdapter = fragment.slideTopPageAdapter
                    pageAdapter.items.clear()
                    pageAdapter.items.addAll(result.headlineDetail)
                    pageAdapter.notifyDataSetChanged()
                    val indicatorAdapter = fragment.indicatorAdapter
                    indicatorAdapter.count = result.headlineDetail.size
                    indicatorAdapter.notifyDataSetChanged()
                    // Starts far from position zero without animation. For example, 5 headlines
                    // put the pager at item 5000.
                    fragment.slideTopBinding.viewPager.setCurrentItem(fragment.slideTopPageAdapter.items.size * 1000, false)
                }
            }
            2 -> {
                val announcement = t as Announcement
                val detailt = announcement.announcementDetailt
                // A null or empty detail list hides the list whatever the count is.
                if (detailt.isNullOrEmpty()) {
                    fragment.slideTopBinding.headerBinding.announcementRcv.visibility = View.GONE
                } else {
                    // A null count also passes this test. setAnnouncement then stores total 0, so
                    // the list is visible but its rows are hidden.
                    if (announcement.count != 0) {
                        fragment.slideTopBinding.headerBinding.announcementRcv.visibility = View.VISIBLE
                        fragment.announcementAdapter.setAnnouncement(announcement)
                    } else fragment.slideTopBinding.headerBinding.announcementRcv.visibility = View.GONE
                }
            }
            else -> {
                val typeMember = t as String
                // Both buttons are hidden first, so at most one ends up visible.
                fragment.slideTopBinding.headerBinding.btnInfoSuperPremiumService.visibility = View.GONE
                fragment.slideTopBinding.headerBinding.btnInfoPremiumService.visibility = View.GONE
                when (typeMember) {
                    MembershipLevel.SUPER_PREMIUM_6MONTHS_MEMBER.value, MembershipLevel.SUPER_PREMIUM_12MONTHS_MEMBER.value -> {
                        // Six- and twelve-month super premium members get neither button.
                    }
                    // Only this exact level shows the super premium button; any unmatched string
                    // shows the premium one.
                    MembershipLevel.SUPER_PREMIUM_MEMBER.value -> fragment.slideTopBinding.headerBinding.btnInfoSuperPremiumService.visibility =
                        View.VISIBLE
                    else -> fragment.slideTopBinding.headerBinding.btnInfoPremiumService.visibility = View.VISIBLE
                }

            }
        }

    }
}
