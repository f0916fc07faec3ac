/*
 * Reacts to four live data streams of the horse mode fragment, picked by observerType: 0 for error
 * states, 1 for user info, 2 for the loaded race, and any other value for the share view model's
 * loading flag. Each branch casts value to the type its stream carries, so a mismatched
 * registration throws ClassCastException. HorseModeStartRunnable registers one instance for each
 * of the types 0 to 3.
 */
package app.galnovel.ui

import androidx.lifecycle.Observer
import app.model.enums.MembershipLevel
import jp.co.welrefen.base.api.common.ErrorState
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment
import kotlinx.coroutines.internal.f_2

class HorseModeObserver(
    private val fragment: GalnoVelModeFragment,
    private val observerType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        var premiumSuper: Boolean
        if (observerType == 0) {
            val errorState = value as ErrorState
            // Refreshing is cleared before the error is passed on, even when the fragment has no
            // context.
            fragment.horseModeViewModel.isRefreshing = false
            val context = fragment.context
            if (context != null) {
                f_2.A0(context, errorState.errorCode)
            }
        } else if (observerType == 1) {
            val userInfo = value as UserInfor?
            if (userInfo?.isDeleted == "1") {
                val mainActivity = fragment.activity as? MainActivity
                if (mainActivity != null) {
                    mainActivity.deleteAccount(null)
                }
            } else {
                // userInfo must be non-null here; a null emission ends at the !! with a
                // NullPointerException.
                val status = userInfo!!.status
                if (status != null && !status.isBlank()) {
                    val premiumViewModel = fragment.shareViewModel
                    val viewModel = fragment.horseModeViewModel
                    // Only the four premium and super premium levels give true. For example,
                    // PREMIUM_MEMBER's value sets isPremium true, while a status matching no
                    // listed level sets it false.
                    val str = MembershipLevel.FREE_MEMBER.value
                    // Free and basic members are never premium
                    if (status != str && status != MembershipLevel.BASIC_MEMBER.value && (status == MembershipLevel.PREMIUM_MEMBER.value || status == MembershipLevel.SUPER_PREMIUM_MEMBER.value || status == MembershipLevel.SUPER_PREMIUM_6MONTHS_MEMBER.value || status == MembershipLevel.SUPER_PREMIUM_12MONTHS_MEMBER.value)
                    ) {
                        premiumSuper = true
                    } else {
                        premiumSuper = false
                    }
                    premiumViewModel.isPremium = premiumSuper
                } else {
                    // A null or blank status also clears premium.
                    fragment.shareViewModel.isPremium = false
                }
            }
        } else if (observerType == 2) {
            val race = value as Race
            fragment.shareViewModel.raceName = race.raceName
            fragment.shareViewModel.tokubetsuRace = race.tokubetsuRace
            fragment.shareViewModel.gradeCd = race.gradeCd
        } else {
            val isReady = value as Boolean
            // A false value does nothing; only true calls onHorseModeReady.
            if (isReady) {
                fragment.onHorseModeReady()
            }
        }
    }
}
