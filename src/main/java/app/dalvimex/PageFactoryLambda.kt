/*
 * Picks the ViewModel factory for a request made from a GalnoVelPageFragment: the lazy owner's
 * default factory if it offers one, otherwise the page fragment's own. RacePageActionLambda uses
 * it with an owner lazy built from a table fragment.
 */
package app.dalvimex

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageFragment

class PageFactoryLambda(
    val fragment: GalnoVelPageFragment,
    val lazyViewModel: Lazy<ViewModelStoreOwner>
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyViewModel.value
        val hasDefaultViewModelProviderFactory =
            owner as? HasDefaultViewModelProviderFactory
        // A non-conforming owner falls through to the page's factory.
        return hasDefaultViewModelProviderFactory?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
