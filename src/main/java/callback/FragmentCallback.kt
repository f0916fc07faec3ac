/*
 * Observer function that routes observed data, by kind, into a child fragment's list.
 */
package callback

import androidx.fragment.app.Fragment
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment

/**
 * Hands data a host fragment observed on to one of its child modules. Kind 4: the top page's
 * topics list (TopViewModel.feedData) fills TopicsFragment's list; a null list changes nothing.
 */
class FragmentCallback(
    private val kind: Int,
    private val fragment: Fragment,
    private val target: Fragment
) : Function1<Any?, Unit> {

    override fun invoke(data: Any?) {
        when (kind) {
            4 -> {
                // Anything that is not a list, null included, returns early and keeps the current
                // rows.
                val topics = data as? List<*> ?: return
                val adapter = (target as TopicsFragment).adapter
                // Clearing first replaces the rows, so a re-delivered list does not duplicate
                // them.
                adapter.items.clear()
                // Null elements are dropped; for example, [a, null, b] shows two rows.
                adapter.items.addAll(topics.filterNotNull())
                adapter.notifyDataSetChanged()
            }
        }
    }
}
