package app.valremex

import jp.co.welrefen.netkeiba.ui.main.fragment.myshuushi.MyValremexFragment

/**
 * Providers for [MyValremexFragment]: type 0 gives the parent fragment, any other type gives
 * the "position" argument.
 */
fun valremexArgProvider(fragment: MyValremexFragment, providerType: Int): () -> Any = {
    when (providerType) {
        // Both branches throw IllegalStateException without a parent or arguments, and a missing
        // "position" reads as 0.
        0 -> fragment.requireParentFragment()
        else -> fragment.requireArguments().getInt("position")
    }
}
