/*
 * Builds a ViewModelProvider.Factory on each invocation by handing the held fragment and a fixed
 * string to StringUtils.activityViewModelFactory.
 */
package loginwebview

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.StringUtils

public class ActivityFactoryLambda(
    public val fragment: Fragment
) : (() -> ViewModelProvider.Factory) {
    public override fun invoke(): ViewModelProvider.Factory = StringUtils.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
}
