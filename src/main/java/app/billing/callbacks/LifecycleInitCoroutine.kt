package app.billing.callbacks

import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlinx.coroutines.internal.f_2

/**
 * Waits briefly, then takes the billing client lifecycle from the hosting activity.
 */
suspend fun initLifecycle(frag: PopupDialogBottomSheetFragment) {
    val lastRefreshTime = 1500L
    f_2.v(lastRefreshTime)
    val maActivity = frag.activity as? MainActivity
    // This is null when the host is not a MainActivity, and also when the fragment is detached.
    frag.billingLifecycle = (maActivity)?.billingLifecycle
}
