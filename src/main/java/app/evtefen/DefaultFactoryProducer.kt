/*
 * Produces a ViewModelProvider.Factory on every call by passing the fragment to
 * StringUtils.requireActivityViewModelProviderFactory, along with a string naming that expression;
 * nothing is cached here.
 */
package app.evtefen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import util.StringUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * デフォルトの ViewModelプロバイダーを取得する。
 * activity のものを指定する。
 */
class DefaultFactoryProducer(
    val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return StringUtils.requireActivityViewModelProviderFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
    }

}
