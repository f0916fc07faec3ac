/*
 * Runs one of three click actions chosen by type. Type 0 goes back, type 1 closes the web view by
 * removing the current tab's fragments, and any other type shares the page title and URL through a
 * system chooser.
 */
package app.webview

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import ads.AdFragment
import app.res.ColorResources
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlinx.coroutines.c0_2
import app.main.MainTab

class WebviewClickListener(commonWebviewFragment: CommonWebviewFragment, type: Int) : View.OnClickListener {
    val type: Int
    val fragment: CommonWebviewFragment

    init {
        this.type = type
        this.fragment = commonWebviewFragment
    }

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.handleBack()
            1 -> {
                // webviewClosing is posted before the removal and webviewClosed after it, so
                // observers see the close start before it ends.
                fragment.mainViewModel.webviewClosing.postValue(true)
                val currentTab: MainTab? = fragment.mainViewModel.currentTab.value
                // With no current tab, the HOME tab's index is used, and the index is matched as
                // text against fragment tags.
                val tabIndex = currentTab?.index?.toString() ?: MainTab.HOME.index.toString()
                val fragments: List<Fragment?> = fragment.activity?.supportFragmentManager?.fragments ?: emptyList()
                var removed = false
                // Walk the visible fragments of the current tab from the top down
                for (i in fragments.size - 1 downTo 0) {
                    val child = fragments[i]
                    if (child != null && child.isVisible) {
                        val tag = child.tag
                        // Only visible AdFragments whose tag contains the tab index are removed;
                        // index 2 matches "CommonWebviewFragment2", for example. Invisible or
                        // untagged fragments are skipped and the walk goes on.
                        if (tag != null && tag.contains(tabIndex) && child is AdFragment) {
                            // Reaching either of these two fragment types ends the walk, so that
                            // fragment and every fragment beneath it stay.
                            if (child is GalnoVelModeFragment || child is GalnoVelLocalFragment) {
                                break
                            }
                            fragment.removeFragment(child)
                            removed = true
                        }
                    }
                }
                // The toolbar colour is reset only if at least one fragment was removed.
                if (removed) {
                    (fragment.activity as MainActivity).updateToolbarColor(fragment.resources.getString(ColorResources.colorCerulean))
                }
                fragment.commonWebviewBinding.backButton.visibility = View.GONE
                fragment.mainViewModel.webviewClosed.postValue(true)
            }
            else -> {
                // Ignore a tap that follows the previous one within 700 ms
                val isRepeatedClick: Boolean
                // WebviewDownloadListener reads and writes the same c0_2.n, so an accepted tap in
                // either one also blocks the other. c0_2.n is rewritten only when a tap is
                // accepted: taps at 0, 400 and 800 ms ignore the second and accept the third.
                if (System.currentTimeMillis() - c0_2.n > 0L && System.currentTimeMillis() - c0_2.n < 700) {
                    isRepeatedClick = true
                } else {
                    c0_2.n = System.currentTimeMillis()
                    isRepeatedClick = false
                }
                if (!isRepeatedClick) {
                    val shareTitle = fragment.commonWebViewModel().shareTitle ?: ""
                    // An empty title adds no line, so the text is just the URL; otherwise the text
                    // is the title, a newline, then the URL.
                    val titleLine = if (shareTitle.length > 0) shareTitle + "\n" else shareTitle
                    val shareUrl = fragment.commonWebViewModel().shareUrl ?: ""
                    val intent = Intent()
                    intent.action = "android.intent.action.SEND"
                    intent.putExtra("android.intent.extra.TEXT", titleLine + shareUrl)
                    intent.type = fragment.getString(StringIds.action_type)
                    fragment.startActivity(Intent.createChooser(intent, null))
                }
            }
        }
    }
}
