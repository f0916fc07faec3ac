/*
 * Yields the ViewModelStoreOwner by calling producer afresh on every invoke and casting what it
 * returns.
 */
package viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Initializer of the owner lazy behind a viewModels(ownerProducer) call: each run asks [producer]
 * for the owner (kind 19: the fragment whose store holds the view model, e.g. TableLoadLambda
 * index 0 giving the GalnoVelTableFragment). Anything that is not a ViewModelStoreOwner fails the
 * cast.
 */
class LazyInitializer(val producer: () -> Any?, val kind: Int) : () -> ViewModelStoreOwner {
    /**
     * A null from producer also fails this cast.
     */
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
