/*
 * Defers a state sync to MainActivity. When run, it passes the fragment's simple class name and
 * the isLoading value captured at construction, so any later change to the loading state is not
 * seen.
 */
package app.webview

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment

class ActivityRefreshRunnable(mainActivity: MainActivity, commonWebviewFragment: CommonWebviewFragment, isLoading: Boolean) : Runnable {
    val activity: MainActivity
    val fragment: CommonWebviewFragment
    val isLoading: Boolean

    init {
        this.activity = mainActivity
        this.fragment = commonWebviewFragment
        this.isLoading = isLoading
    }

    override fun run() {
        val simpleName = fragment.javaClass.simpleName
        activity.syncFragmentState(simpleName, isLoading)
    }
}
