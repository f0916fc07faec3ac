/*
 * Runs after being posted, so it first checks that the fragment still has a context. It then
 * either relays out the premium text or refreshes the headline pages.
 */
package slidetop

import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment

/**
 * Relayout posted by SlideTopFragment: kind 1 after the premium text got its spans, any other kind
 * after a configuration change, where the headline pages are rebuilt at the new pager height.
 */
class SlideTopLayoutRunnable(private val fragment: SlideTopFragment, private val kind: Int) : Runnable {
    override fun run() {
        // A fragment detached before the post runs has no context, and the run does nothing.
        if (fragment.context == null) return
        val binding = fragment.slideTopBinding
        when (kind) {
            1 -> binding.headerBinding.tvContent.requestLayout()
            else -> {
                fragment.slideTopPageAdapter.notifyDataSetChanged()
                binding.viewPager.requestLayout()
            }
        }
    }
}
