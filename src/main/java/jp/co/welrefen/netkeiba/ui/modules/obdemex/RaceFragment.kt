/*
 * Shows one pager page: a RecyclerView of races for the Cymevo at the index given by the "DATA"
 * argument. That Cymevo is read from weekCymevoList on the ObdeMexViewModel shared with the parent
 * fragment. It is both bound directly and posted to this page's own RaceViewModel. The page then
 * observes its selectedRace and the shared progressState and refreshEvent, each through an
 * ObserverFunctionAdapter around a callback. markMyRaces sets each race's isMyRace from a MyRaces
 * record.
 */
package jp.co.welrefen.netkeiba.ui.modules.obdemex

import app.race.RaceInfoAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.b
import androidx.recyclerview.widget.LinearLayoutManager
import app.config.RaceCallback
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CymevoBinding
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.MyRaces
import jp.co.welrefen.base.entity.Race
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import app.api2.DispatchLambda
import app.resources2.LayoutIds
import app.billing.ObserverFunctionAdapter
import app.obdemex.support.RaceClickListener

@AndroidEntryPoint(Fragment::class)
class RaceFragment : Hilt_RaceFragment() {
    private val raceViewModel: RaceViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the parent fragment, so every page shares the parent's ViewModel instance.
     * Resolving it throws IllegalStateException if this fragment has no parent.
     */
    private val obdeMexViewModel: ObdeMexViewModel by viewModels({ requireParentFragment() })
    val raceAdapter = RaceInfoAdapter(RaceClickListener(this))
    private var _binding: CymevoBinding? = null

    val binding: CymevoBinding
        get() {
            return _binding
                    ?: throw IllegalStateException(
                            "Trying to access the binding outside of the view" + " lifecycle."
                    )
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding =
                DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_list, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is cleared, since the getter throws afterwards.
        binding.list.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.setHasFixedSize(true)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = raceAdapter
        // Lets an enclosing scrolling container handle scrolling instead of this list.
        binding.list.isNestedScrollingEnabled = false

        arguments?.run {
            // Bundle.getInt yields 0 when "DATA" is absent, so a page without that key shows the
            // first entry.
            val position: Int = getInt("DATA")
            val list: List<Cymevo>? = obdeMexViewModel.weekCymevoList.value
            // The page stays unbound if the list has not loaded or is too short. For example, with
            // 3 entries, position 3 is skipped.
            if (list != null && list.size > position) {
                // postValue delivers to observers later on the main thread, while setCymevo below
                // binds the same Cymevo immediately.
                raceViewModel.selectedRace.postValue(list[position])
                binding.setCymevo(list[position])
            }
        }
        binding.container.setOnClickListener(b(this, 7))

        // Tied to viewLifecycleOwner, so these observers are removed in step with onDestroyView.
        raceViewModel.selectedRace
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(11, RaceCallback(8, this, obdeMexViewModel)))
        obdeMexViewModel.progressState
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(11, RaceCallback(9, raceViewModel, this)))
        obdeMexViewModel.refreshEvent
                .observe(viewLifecycleOwner, ObserverFunctionAdapter(11, DispatchLambda(this, 9)))
    }

    /** Instance form of the companion's markMyRaces, as RaceCallback calls it. */
    fun markMyRaces(list: List<Race>, myRaces: MyRaces?) = markMyRaces(this, list, myRaces)

    companion object {
        const val DEFAULT_POSITION = 0

        // Flags each race whose id is contained in the saved race ids.
        @JvmStatic
        fun markMyRaces(fragment: RaceFragment, list: List<Race>, myRaces: MyRaces?) {
            // If myRaces or its raceIdList is null, every existing flag is left untouched.
            myRaces?.run {
                raceIdList?.let {
                    // Every race gets its flag overwritten, so earlier true values are cleared
                    // too. For example, with raceIdList ["a"] and races a and b, the result is
                    // true then false.
                    list.forEach { race ->
                        race.isMyRace = it.contains(race.raceId)
                    }
                }
            }
        }
    }
}
