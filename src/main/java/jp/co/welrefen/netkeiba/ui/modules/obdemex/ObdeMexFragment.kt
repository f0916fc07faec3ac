/*
 * Hosts two tab lists (raceListView, raceTabView) and a ViewPager of child pages, all built in
 * onViewCreated from one inflated ObdeMexBaseBinding that lives only between onCreateView and
 * onDestroyView. Clicks, page changes and three ObdeMexViewModel streams are routed to the support
 * listeners and ObdeMexObserver, each given this fragment so it can call back into it.
 * findCymevoIndex and findRaceIndex pick the day and race positions to show. They prefer the ids
 * stored on the view model and fall back to the loaded result's active date and cymevo.
 */
package jp.co.welrefen.netkeiba.ui.modules.obdemex

import app.race.RacePagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ObdeMexBaseBinding
import jp.co.welrefen.base.entity.CymevoList
import jp.co.welrefen.base.entity.CymevoResult
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListFragment
import app.resources2.LayoutIds
import app.obdemex.support.CymevoClickListener
import app.obdemex.support.CymevoListClickListener
import app.obdemex.support.ObdeMexClickListener
import app.obdemex.support.ObdeMexObserver
import app.obdemex.support.ObdeMexPageListener
import app.pelsatra.TabAdapter

@AndroidEntryPoint(Fragment::class)
class ObdeMexFragment : Hilt_ObdeMexFragment() {
    var pagerAdapter: RacePagerAdapter? = null
    val obdeMexViewModel: ObdeMexViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Adapters are fields, so they outlive each view; onDestroyView detaches them from the views.
     */
    val raceAdapter = TabAdapter(CymevoListClickListener(this))

    val cymevoAdapter = TabAdapter(CymevoClickListener(this))
    lateinit var cymevoResult: CymevoResult

    private var _binding: ObdeMexBaseBinding? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding =
                DataBindingUtil.inflate(
                        inflater,
                        LayoutIds.fragment_race_week,
                        container,
                        false
                )
        // Reads the binding, which throws if inflation left it null, then touches the lazy
        // delegate so the ViewModel is created now rather than on first use.
        binding
        obdeMexViewModel
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pagerAdapter = null
        // Adapters must be detached before _binding is cleared, because the binding getter throws
        // once it is null.
        binding.viewPager.adapter = null
        binding.raceListView.adapter = null
        binding.raceTabView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (parentFragment is RaceListFragment) {
            binding.lastWeekView.visibility = View.GONE
            binding.setLoading(true)
        }

        // If this check fails, pagerAdapter stays null and the ViewPager is given no adapter.
        if (activity?.supportFragmentManager != null) {
            // childFragmentManager makes page fragments children of this one, which is what lets
            // RaceFragment reach this fragment's ObdeMexViewModel through requireParentFragment.
            pagerAdapter = RacePagerAdapter(requireContext(), childFragmentManager)
        }

        // RecyclerView Setup.
        binding.raceListView.setHasFixedSize(true)
        binding.raceListView.adapter = raceAdapter

        binding.raceTabView.setHasFixedSize(true)
        binding.raceTabView.adapter = cymevoAdapter
        binding.viewPager.adapter = pagerAdapter

        binding.viewPager.addOnPageChangeListener(ObdeMexPageListener(this))

        // The integer tells ObdeMexClickListener which of the five views was clicked; each view
        // gets a distinct code from 0 to 4.
        binding.lastWeekView.setOnClickListener(ObdeMexClickListener(this, 0))
        binding.myRaceView.setOnClickListener(ObdeMexClickListener(this, 1))
        binding.pdfRacingView.setOnClickListener(ObdeMexClickListener(this, 2))
        binding.prevButton.setOnClickListener(ObdeMexClickListener(this, 3))
        binding.nextButton.setOnClickListener(ObdeMexClickListener(this, 4))

        // Observe ViewModel
        obdeMexViewModel.run {
            // Inside run, this is the view model. This observer takes the fragment first, while
            // the two below take the view model first plus a code.
            cymevoResultLiveData.observe(
                    viewLifecycleOwner,
                    ObdeMexObserver(
                            this@ObdeMexFragment,
                            this
                    )
            )
            weekSelection.observe(
                    viewLifecycleOwner,
                    ObdeMexObserver(
                            this,
                            this@ObdeMexFragment,
                            1
                    )
            )
            raceSelectEvent.observe(
                    viewLifecycleOwner,
                    ObdeMexObserver(
                            this,
                            this@ObdeMexFragment,
                            2
                    )
            )
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws.
     */
    val binding: ObdeMexBaseBinding get() {
        return _binding
                ?: throw IllegalStateException(
                        "Trying to access the binding outside of the view" + " lifecycle."
                )
    }

    /**
     * Order of lookup: selectedCymevoId against cymevoDate in cymevoList, then result.activeDate
     * within result.cymevoList, then 0. For example, with no selection and activeDate equal to the
     * third day, the result is 2.
     */
    fun findCymevoIndex(result: CymevoResult, cymevoList: List<CymevoList>): Int {
        val obdeMexViewModel = this.obdeMexViewModel

        // A null or empty selectedCymevoId skips straight to the activeDate fallback.
        if (obdeMexViewModel.selectedCymevoId?.isNotEmpty() == true) {
            cymevoList.forEachIndexed { position, cymevo ->
                if (cymevo.cymevoDate == obdeMexViewModel.selectedCymevoId)
                        // The first day whose cymevoDate matches wins when dates repeat.
                        return position
            }
        }

        // The lambda parameter shadows the cymevoList argument, so this fallback indexes
        // result.cymevoList, not the list passed in.
        result.cymevoList?.forEachIndexed { index, cymevoList ->
            if (result.activeDate == cymevoList.cymevoDate) {
                return index
            }
        }

        // Also reached when result.cymevoList is null.
        return DEFAULT_POSITION
    }

    /**
     * The selected race's jyo is searched only within the chosen day. The fallback scans every day
     * for activeCymevo and returns its index within the first day that contains it.
     */
    fun findRaceIndex(result: CymevoResult, cymevoList: List<CymevoList>): Int {
        val obdeMexViewModel = this.obdeMexViewModel

        if (obdeMexViewModel.selectedRaceId?.isNotEmpty() == true) {
            // cymevoList must be non-empty, because findCymevoIndex returns 0 when nothing
            // matches.
            val cymevo = cymevoList[findCymevoIndex(result, cymevoList)].cymevo ?: emptyList()
            // Compares each entry's jyo, not its cymevoId, with selectedRaceId. If the day's
            // cymevo is null, the empty list makes this loop a no-op.
            cymevo.forEachIndexed { position, cymevoObj ->
                if (cymevoObj.jyo == obdeMexViewModel.selectedRaceId)
                    return position
            }
        }

        result.cymevoList?.forEach { cymevoList ->
            cymevoList.cymevo?.forEachIndexed { index, cymevoObj ->
                if (result.activeCymevo == cymevoObj.cymevoId) {
                    // A non-local return out of both inline forEach loops, so days after the first
                    // match are never scanned.
                    return index
                }
            }
        }

        return DEFAULT_POSITION
    }

    companion object {
        /**
         * Both lookups return this when nothing matches, so the first tab or page is shown.
         */
        const val DEFAULT_POSITION = 0
    }
}
