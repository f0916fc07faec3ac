/*
 * ViewModel that holds one SingleEventLiveData named store.
 */
package app.viewmodel2;

import ads.SingleEventLiveData;

import androidx.lifecycle.ViewModel;

public final class StoreViewModel extends ViewModel {

    public final SingleEventLiveData store = new SingleEventLiveData();
}
