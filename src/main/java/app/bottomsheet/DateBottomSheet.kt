/*
 * Shows a nullable list of date items in a bottom sheet dialog. Data binding inflates the layout
 * in onCreateView, and onViewCreated then registers a layout-time expander, attaches the adapter
 * and loads the items. Item clicks go through a CymevoInfoClickListener built around this sheet.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.billing.callbacks.BottomSheetExpander
import app.binding.DateListBinding
import app.ui.BottomSheetMenuFragment
import app.obdemex.support.CymevoInfoClickListener
import app.ui.adapter.ListItemAdapter
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles

class DateBottomSheet(data: List<ListItemInfo>?, private val onItemDateClickListener: CymevoInfoClickListener): BottomSheetMenuFragment() {


    override fun getTheme(): Int = RaceMenuStyles.BottomSheetRaceMenuDialog

    /**
     * Set only in onCreateView, which the fragment lifecycle runs before onViewCreated; reading it
     * any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DateListBinding
    /**
     * Built with the sheet object, so it exists before any view does. Its click listener wraps
     * this sheet rather than the caller's listener, which is reached through dateListener.
     */
    private val adapter = ListItemAdapter(CymevoInfoClickListener(this, 1))
    /** The listener the sheet was built with; CymevoInfoClickListener forwards the picked date to it. */
    val dateListener: CymevoInfoClickListener get() = onItemDateClickListener
    private val dates = data

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_date_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on each view creation; the expander receives the root view and this sheet and
        // runs on layout passes, after the view has been measured.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetExpander(
                view,
                this,
                2
            )
        )

        binding.dateList.adapter = adapter
        // A null list skips setItems entirely.
        dates?.let {
            adapter.setItems(it)
        }
    }
}
