package app.webview

import app.appbar.AppBarOffsetListener
import kotlin.jvm.internal.Ref

class AppBarExpandedListener(booleanRef: Ref.BooleanRef) : AppBarOffsetListener {
    val isAppBarExpanded: Ref.BooleanRef

    init {
        this.isAppBarExpanded = booleanRef
    }

    override fun onAppBarOffsetChanged(verticalOffset: Int) {
        val result = verticalOffset == 0
        this.isAppBarExpanded.element = result
    }
}
