/*
 * Routes two kinds of LiveData updates for the odds table fragment, picking the branch by the
 * constructor's value code. For a horse list it toggles premium-only views in this fragment and in
 * the parent race table's guide fragment, copies refresh, odds time, view count and login state
 * into the adapter, shows the list either directly or by re-running the last sort, and then starts
 * an odds update. For user info it syncs the auto-update switch with the saved preference and
 * login state and forwards the info to the main view model. In both cases the fragment's binding
 * must be set.
 */
package app.race.odds

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.base.entity.UserInfor
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel
import kotlinx.coroutines.internal.f_2
import kotlinx.coroutines.launch

/**
 * value picks the type onChanged casts to: 0 expects a List<GalnoVel>, any other value a nullable
 * UserInfor. A mismatched value throws ClassCastException.
 */
class GalnoVelObserver(private val fragment: GalnoVelTableFragment, private val viewModel: GalnoVelTableViewModel, private val value: Int) : Observer<Any?> {



    override fun onChanged(any: Any?) {
        when (value) {
            0 -> {
                val raceHorses = any as List<GalnoVel>
                val isPremium = fragment.viewModel.isPremium()
                // Premium users see the register block and first message; others see only the
                // my-odds link.
                fragment.binding!!.clRegisterPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                fragment.binding!!.rlLinkMyOdds.visibility = if (!isPremium) View.VISIBLE else View.GONE
                fragment.binding!!.tvPremiumFirstMessage.visibility =
                    if (isPremium) View.VISIBLE else View.GONE

                // Premium message in the guide fragment of the parent race table
                val guideFragment: CalnoRelHorseInfoFragment? =
                    (fragment.parentFragment as? RaceTableFragment)?.calnoRelHorseInfoFragment
                // Skipped when the parent is not a RaceTableFragment or the guide fragment or its
                // binding is absent.
                guideFragment?.binding?.let { binding ->
                    binding.tvPremiumSecondMessage.visibility =
                        if (isPremium) View.VISIBLE else View.GONE
                    binding.viewSpace.visibility =
                        if (!isPremium) View.VISIBLE else View.GONE
                }

                // An empty list leaves the adapter untouched and starts no odds update, but the
                // refresh flag is still cleared below.
                if (raceHorses.isNotEmpty()) {
                    val adapter = fragment.galnoVelTableAdapter
                    adapter.sortKey = viewModel.raceState.get().toString()
                    // The observable may hold null, which counts as not loading.
                    val isLoading: Boolean = fragment.viewModel.isRefreshing.get() ?: false
                    val isPremiumLoggedInUser: Boolean = fragment.viewModel.isLoggedIn()
                    // Becomes 0 when there is no odds response or no official datetime; otherwise
                    // it is f_2.F applied to that datetime.
                    val oddsUpdateTime: Long = fragment.viewModel.oddsResponse?.officialDatetime?.let {
                        f_2.F(
                            it
                        )
                    } ?: 0L
                    val oddsCount: Int = fragment.viewModel.remainingViewCount.value ?: 0
                    val requestType: Int? = fragment.viewModel.lastSortType

                    adapter.oddsUpdateTime = oddsUpdateTime
                    adapter.showLoading = isLoading
                    adapter.updateOddsCount = oddsCount
                    // Set from the login check, as the code stands.
                    adapter.isOddsUpdateSuppressed = isPremiumLoggedInUser


                    // With REQUEST_UPDATE_ODDS set and a last sort (codes 1 to 4), that sort is
                    // re-applied instead of setHorseList. A null or other requestType shows the list
                    // directly.
                    if (fragment.raceSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                            "REQUEST_UPDATE_ODDS"
                        )
                    ) {
                        when (requestType) {
                            1 -> {
                                fragment.sortByKey10(true)
                            }

                            2 -> {
                                fragment.sortByKey9(true)
                            }

                            3 -> {
                                fragment.sortByKey11(true)
                            }

                            4 -> {
                                fragment.sortByOdds(true)
                            }

                            else -> {
                                adapter.setHorseList(raceHorses)
                            }
                        }
                    } else {
                        adapter.setHorseList(raceHorses)
                    }

                    // Runs in the fragment's lifecycle scope, so the coroutine is cancelled when
                    // that lifecycle is destroyed.
                    fragment.lifecycleScope.launch { requestOddsUpdate(fragment) }
                }
                fragment.raceTableViewModel.isRefreshing.set(false)
            }

            else -> {
                // A null UserInfor changes nothing.
                val userInfor = any as UserInfor?
                userInfor?.let {
                    // The switch is synced only while it is visible; a hidden switch keeps its
                    // state and the stored preference.
                    if (fragment.binding!!.tableModeSwitch.visibility == View.VISIBLE) {
                        if (viewModel.isLoggedIn()) {
                            fragment.binding!!.tableModeSwitch.isChecked =
                                fragment.raceSharedPrefsDataSource.sharedPrefsApi.getBoolean(
                                    "KEY_UPDATE_ODD_INTERVAL_STATE"
                                )
                        } else {
                            // A logged-out user gets the switch forced off and the stored
                            // preference reset to false.
                            fragment.binding!!.tableModeSwitch.isChecked = false
                            fragment.raceSharedPrefsDataSource.sharedPrefsApi.putBoolean(
                                "KEY_UPDATE_ODD_INTERVAL_STATE",
                                false
                            )
                        }
                    }
                    fragment.binding!!.setAutoUpdate(viewModel.isLoggedIn())
                    fragment.mainViewModel.userInfoLiveData.postValue(it)
                }
            }
        }
    }
}
