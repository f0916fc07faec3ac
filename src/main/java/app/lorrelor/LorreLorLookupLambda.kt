package app.lorrelor

import app.resources2.ViewIds
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import kotlin.jvm.internal.Lambda

// Kind 0 yields the parent fragment, any other kind the footer web view fragment.
class LorreLorLookupLambda(
    private val fragment: LorreLorFragment,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // The cast throws if no fragment has that id or it is of another type, rather than
        // returning null.
        if (kind != 0) return fragment.childFragmentManager.findFragmentById(ViewIds.webview_footer_race_top) as InternalWebviewFragment
        // requireParentFragment throws IllegalStateException when this fragment has no parent.
        return fragment.requireParentFragment()
    }
}
