/*
 * Holds the tutorial's current page index in an observable field starting at
 * TutorialFragment.INITIAL_PAGE. The fragment reads this index to choose between paging forward
 * and finishing. The injected UserInfoStore is exposed publicly but is not read here.
 */
package jp.co.welrefen.netkeiba.ui.tutorial

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.userinfo.UserInfoStore

@HiltViewModel
class TutorialViewModel @Inject constructor(
    val userSharedPrefsDataSource: UserInfoStore
) : ViewModel() {

    /* =========================================================================
     * Public properties
     * ========================================================================= */

    val currentPage: ObservableField<Int> = ObservableField(TutorialFragment.INITIAL_PAGE)

}
