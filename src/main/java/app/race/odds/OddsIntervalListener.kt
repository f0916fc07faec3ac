/*
 * Handles the auto odds-update switch in the odds table fragment. With a network connection and a
 * logged-in user, the new state is saved and passed to the fragment's optional callback.
 * Logged-out users get the saved state reset, the switch turned back off and the premium modal.
 * Without a network only an error message is shown.
 */
package app.race.odds

import android.widget.CompoundButton
import app.error.ErrorCode
import util.StringUtils
import jp.co.welrefen.netkeiba.R
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment

class OddsIntervalListener(private val fragment: GalnoVelTableFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (fragment.connectivityChecker.isNetworkAvailable()) {
            if (fragment.viewModel.isLoggedIn()) {
                fragment.raceSharedPrefsDataSource.sharedPrefsApi.putBoolean(
                    "KEY_UPDATE_ODD_INTERVAL_STATE",
                    isChecked
                )
                fragment.onOddsIntervalChanged?.invoke(isChecked)
            } else {
                fragment.raceSharedPrefsDataSource.sharedPrefsApi.putBoolean(
                    "KEY_UPDATE_ODD_INTERVAL_STATE",
                    false
                )
                // This turns the switch back off when a logged-out user tries to enable it.
                buttonView.isChecked = false
                fragment.showPremiumModal(fragment.getString(R.string.link_premium_information_modal_v5))
            }
        } else {
            // With no context the listener returns silently, leaving the switch in its new state
            // and the preference unchanged.
            StringUtils.showErrorMessage(ErrorCode.NO_INTERNET, fragment.context ?: return)
        }
    }
}
