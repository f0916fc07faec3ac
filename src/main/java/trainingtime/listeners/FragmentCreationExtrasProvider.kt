/*
 * Supplies the hosting activity's default CreationExtras for ViewModel creation, so
 * activity-scoped view models get the activity's extras.
 */
package trainingtime.listeners

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class FragmentCreationExtrasProvider(
    private val kind: Int,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Every kind returns the same extras, and requireActivity throws if the fragment is not
        // attached, so invoke only while attached.
        return when (kind) {
            0 -> with(fragment) {
                requireActivity().defaultViewModelCreationExtras
            }
            1 -> with(fragment) {
                requireActivity().defaultViewModelCreationExtras
            }
            else -> with(fragment) {
                requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
