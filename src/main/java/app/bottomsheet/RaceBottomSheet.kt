/*
 * Shows a non-null list of race track items in a bottom sheet dialog, in the same steps as the
 * date sheet. Data binding inflates the layout in onCreateView, and onViewCreated adds a
 * layout-time expander, attaches the adapter and loads the races. Taps on items go to an
 * OtherJyoSelectListener built around this sheet.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing.callbacks.BottomSheetExpander
import app.binding.RecyclerBinding2
import app.ui.BottomSheetMenuFragment
import app.ui.adapter.ListItemAdapter
import app.racetable.OtherJyoSelectListener
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles

class RaceBottomSheet(private val races: List<ListItemInfo>, private val onItemRaceTrackClickListener: OtherJyoSelectListener): BottomSheetMenuFragment() {
    override fun getTheme(): Int = RaceMenuStyles.BottomSheetRaceMenuDialog

    /**
     * Created with the sheet object, before any view exists; the caller's listener is not passed
     * in and is reached only through raceListener.
     */
    private val adapter = ListItemAdapter(OtherJyoSelectListener(this, 1))
    /** The listener the sheet was built with; OtherJyoSelectListener forwards the picked track to it. */
    val raceListener: OtherJyoSelectListener get() = onItemRaceTrackClickListener
    /**
     * Assigned in onCreateView; it is lateinit, so reading it before that throws.
     */
    lateinit var binding: RecyclerBinding2

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_bottom_sheet, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added again every time the view is created; it gets the root view and this sheet and
        // runs once layout has measured the view.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetExpander(
                view,
                this,
                3
            )
        )

        binding.recyclerView.adapter = adapter
        // The adapter is attached first and then filled. races cannot be null, so items are always
        // loaded.
        adapter.setItems(races)
    }
}
