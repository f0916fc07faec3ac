/*
 * Shows a race-table bottom-sheet menu that passes the chosen item's code to a callback supplied
 * by the caller and then closes. onCreateView inflates the layout into a nullable binding,
 * onViewCreated makes this fragment the click listener of each menu item, and onTabSelected
 * forwards the code and dismisses. Unlike the race menu, it builds no links itself; what a code
 * means is left to the callback.
 */
package app.billing.callbacks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BottomSheetMenuFragment
import app.binding.HomeMenuBindingBase
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles
import app.race.tabs.TabSelectListener

/**
 * When callback is null, a selection only closes the sheet.
 */
class RaceTableMenuBottomSheet(
    val callback: ((Int) -> Unit)?
) : BottomSheetMenuFragment(), TabSelectListener {

    /**
     * Set only between onCreateView and onDestroyView; each method that reads it copies it into a
     * non-null local and throws IllegalStateException if it is null.
     */
    private var binding: HomeMenuBindingBase? = null

    override fun getTheme(): Int {
        return RaceMenuStyles.BottomSheetRaceMenuDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), RaceMenuStyles.BottomSheetRaceMenuDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_table_menu_bottom_sheet, container, false)
        // The local shadows the property, so the rest of the method works with a non-null value.
        val binding: HomeMenuBindingBase = this.binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so no reference to the destroyed views remains.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: HomeMenuBindingBase = this.binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
        // As in LorreLorMenuBottomSheet, each item reports its code through this fragment's
        // onTabSelected.
        binding.menuLorreLorEvent.setOnMenuClickListener(this)
        binding.menuRaceEntries.setOnMenuClickListener(this)
        binding.menuRacesWordFeed.setOnMenuClickListener(this)
        binding.menuRaceWordFeed.setOnMenuClickListener(this)
        binding.menuGalnoVelList.setOnMenuClickListener(this)
        binding.menuRaceEntriesTable.setOnMenuClickListener(this)
        binding.menuRaceExpert.setOnMenuClickListener(this)
        binding.menuRacePaddock.setOnMenuClickListener(this)
        binding.menuRaceFutureOdds.setOnMenuClickListener(this)
        binding.menuRacePcIndex.setOnMenuClickListener(this)
        binding.menuRaceExpectedTimeSplit.setOnMenuClickListener(this)
        binding.menuRaceTrainingTime.setOnMenuClickListener(this)
        binding.menuRaceIdmValue.setOnMenuClickListener(this)
        binding.menuRaceTimeSplit.setOnMenuClickListener(this)
        binding.menuMLearningMap.setOnMenuClickListener(this)
        binding.menuRaceMagazine.setOnMenuClickListener(this)
        binding.menuRaceJraExpected.setOnMenuClickListener(this)
        binding.menuRaceVideoSpecial.setOnMenuClickListener(this)
        binding.menuRaceOtherOne.setOnMenuClickListener(this)
        binding.menuRaceOtherTwo.setOnMenuClickListener(this)
        // Same expander as in the race menu, but with 1 as its third argument.
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetExpander(view, this, 1))
    }

    override fun onTabSelected(code: Int) {
        // The callback is invoked before dismiss, so it runs while the sheet is still showing.
        callback?.invoke(code)
        dismiss()
    }

}
