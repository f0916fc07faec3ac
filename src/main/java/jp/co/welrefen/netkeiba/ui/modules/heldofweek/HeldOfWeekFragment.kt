/*
 * Lists the week's race meetings in a RecyclerView and opens a meeting's race list on tap.
 * onCreateView inflates the layout into the lateinit heldOfWeekBinding, which onActivityCreated
 * needs before it builds the WeekHeldAdapter. Each non-null scheduleResult from the view model is
 * handed to the adapter. The adapter reports taps back through this fragment's clickOnRace.
 */
package jp.co.welrefen.netkeiba.ui.modules.heldofweek

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.RecyclerBaseBinding
import quarerel.WeekHeldAdapter
import quarerel.WeekHeldListener
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.resources2.LayoutIds

@AndroidEntryPoint
class HeldOfWeekFragment : Hilt_HeldOfWeekFragment(), WeekHeldListener {

    companion object {
        const val defaultIndex = 0
    }

    val viewModel: HeldOfWeekViewModel by viewModels()

    lateinit var heldOfWeekBinding: RecyclerBaseBinding

    lateinit var heldOfWeekAdapter: WeekHeldAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Touch the binding and the view model before the adapter is set up
        heldOfWeekBinding
        viewModel

        // Passing this fragment as the WeekHeldListener routes the adapter's taps to clickOnRace.
        heldOfWeekAdapter = WeekHeldAdapter(this)
        heldOfWeekBinding.recyclerView.adapter = heldOfWeekAdapter

        // Null values are skipped, so the adapter keeps whatever list it was last given.
        viewModel.scheduleResult.observe(viewLifecycleOwner) { heldOfWeeks ->
            if (heldOfWeeks != null) {
                heldOfWeekAdapter.setHeldOfWeeks(heldOfWeeks)
            }
        }
    }

    /**
     * Opens the race list of the tapped meeting, as ItemClickListener kind 4 does: only cymevoId
     * is passed, the group id and date stay empty. Nothing opens outside MainActivity or without
     * a cymevoId.
     */
    override fun clickOnRace(cymevo: Cymevo) {
        // The id goes through toString, so an id of 12 reaches openRaceList as "12".
        val cymevoId = cymevo.cymevoId ?: return
        (activity as? MainActivity)?.openRaceList("", cymevoId.toString(), "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        heldOfWeekBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_held_of_week,
            container,
            false
        )
        return heldOfWeekBinding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Posting to the main looper defers the work until the configuration change callback has
        // returned, so the item decorations are recomputed against the new layout.
        Handler(Looper.getMainLooper()).post {
            if (heldOfWeekBinding.recyclerView != null) {
                heldOfWeekBinding.recyclerView.invalidateItemDecorations()
            }
        }
    }
}
