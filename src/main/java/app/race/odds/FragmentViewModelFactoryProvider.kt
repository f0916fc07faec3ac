/*
 * Supplies the hosting activity's default ViewModel factory; requireActivity throws if the
 * fragment is detached.
 */
package app.race.odds

import androidx.fragment.app.Fragment

class FragmentViewModelFactoryProvider(
  private val fragment: Fragment
) : () -> Any {
  override fun invoke() = fragment.run {
    requireActivity().defaultViewModelProviderFactory
  }
}
