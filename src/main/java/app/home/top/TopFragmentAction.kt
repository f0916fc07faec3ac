/*
 * Performs one TopFragment action picked by type: 0 gives the parent fragment, 1 marks data loaded
 * and shows an error unless refreshing, and any other value gives the footer web view.
 */
package app.home.top

import app.resources2.ViewIds
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment

class TopFragmentAction(private val fragment: TopFragment, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                fragment.requireParentFragment()
            }
            1 -> {
                fragment.topViewModel.loaded = true
                if (fragment.topViewModel.isRefreshing.get() == false) {
                    fragment.topViewModel.isError.set(true)
                }
                Unit
            }
            else -> {
                // The as cast throws if no fragment has that id or if it is of another class.
                fragment.childFragmentManager.findFragmentById(ViewIds.webview_footer_top) as InternalWebviewFragment
            }
        }
    }
}
