/*
 * Writes into a shared Ref.BooleanRef whether the app bar is fully expanded, so the code holding
 * the same ref can read it later.
 */
package app.webview

import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref

class AppBarExpandedListener(booleanRef: Ref.BooleanRef) : AppBarLayout.OnOffsetChangedListener {
    val isAppBarExpanded: Ref.BooleanRef

    init {
        this.isAppBarExpanded = booleanRef
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means fully expanded, while a collapsing offset such as -120 stores
        // false.
        val result = verticalOffset == 0
        this.isAppBarExpanded.element = result
    }
}
