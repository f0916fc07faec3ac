/*
 * Builds one pager page per navigation item. Items with id "top" or "race" whose isNative is "1"
 * get native fragments, and every other item becomes a web view page for its url. The adapter
 * keeps the last TopFragment it created and the fragment currently set as primary, both readable
 * from outside. Page titles come from each item's label, and a null item list gives zero pages.
 */
package navigation

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.welrefen.base.entity.GlobalNavigationResponse
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.webview.WebviewFragment

class NavigationPagerAdapter(
    fm: FragmentManager,
    private val navigationItems: List<GlobalNavigationResponse>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var topFragment: TopFragment? = null
        private set

    var primaryFragment: Fragment? = null

    override fun getCount() = navigationItems?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val item = navigationItems?.get(position)

        return when {
            // native
            item?.id == "top" && item.isNative == "1" -> {
                val bundle = Bundle()
                bundle.putInt("position", position)
                TopFragment().also {
                    it.arguments = bundle
                    // This is overwritten whenever a top page is created, so it points at the most
                    // recent instance, which may no longer be attached.
                    topFragment = it
                }
            }
            item?.id == "race" && item.isNative == "1" -> {
                val bundle = Bundle()
                bundle.putInt("position", position)
                LorreLorFragment().apply {
                    arguments = bundle
                }
            }

            // webview
            else -> {
                // A missing url leaves the web page with an empty string under URL_KEY.
                val url = item?.url ?: ""
                val fragment = WebviewFragment().apply {
                    this.arguments = bundleOf(
                        "URL_KEY" to url,
                        "POSITION" to position
                    )
                }
                fragment
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return navigationItems?.get(position)?.label ?: ""
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        // The field is reassigned only when the primary page changes, but super runs on every
        // call.
        if (primaryFragment != item) {
            primaryFragment = item as Fragment
        }
        return super.setPrimaryItem(container, position, item)
    }
}
