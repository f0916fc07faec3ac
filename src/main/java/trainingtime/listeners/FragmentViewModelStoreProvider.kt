/*
 * Chooses what scopes a ViewModel lookup, so models from kinds 0 and 3 are shared through the
 * activity while other kinds stay with the fragment.
 */
package trainingtime.listeners

import androidx.fragment.app.Fragment

/**
 * Returns the activity's ViewModelStore for kinds 0 and 3, otherwise the fragment itself.
 */
class FragmentViewModelStoreProvider(
    private val kind: Int,
    private val fragment: Fragment
) : () -> Any {

    /**
     * The result is typed Any, so callers must cast: a ViewModelStore for kinds 0 and 3, a
     * Fragment for every other kind.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                with(fragment) {
                    // requireActivity throws if the fragment is detached, while kinds returning
                    // the fragment never touch the activity.
                    requireActivity().viewModelStore
                }
            }
            1 -> {
                with(fragment) {
                    this
                }
            }
            2 -> {
                with(fragment) {
                    this
                }
            }
            3 -> {
                with(fragment) {
                    requireActivity().viewModelStore
                }
            }
            else -> {
                with(fragment) {
                    this
                }
            }
        }
    }
}
