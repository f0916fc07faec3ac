/*
 * Shows a bottom-sheet menu of pages for one race, identified by the raceId given to the
 * constructor. onCreateView inflates a data-binding layout. onViewCreated then makes this fragment
 * the click listener of every menu item, so each tap arrives in onTabSelected as a code that is
 * compared against RaceTab values. The RACE_TABLE code asks the hosting MainActivity to open its
 * race footer. Any other code becomes a URL, built by filling raceId into a string resource, which
 * is passed to MainActivity.openUrl.
 */
package app.billing.callbacks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BottomSheetMenuFragment
import app.binding.LorreLorMenuBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles
import app.resources2.StringIds
import app.race.tabs.RaceTab
import app.race.tabs.TabSelectListener

/**
 * Implements TabSelectListener so that one instance handles the clicks of every menu item; raceId
 * is the value substituted into each link.
 */
class LorreLorMenuBottomSheet(private val raceId: String) : BottomSheetMenuFragment(), TabSelectListener {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: LorreLorMenuBottomSheetBinding? = null
    /**
     * Any read before onCreateView or after onDestroyView throws IllegalStateException instead of
     * yielding null.
     */
    private val binding get() = _binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    /**
     * Returns the same style that onCreateDialog passes to BottomSheetDialog, so the two stay
     * consistent.
     */
    override fun getTheme(): Int {
        return RaceMenuStyles.BottomSheetRaceMenuDialog
    }

    /**
     * requireContext throws if the fragment is not attached when the dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), RaceMenuStyles.BottomSheetRaceMenuDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the returned root is left for the caller to add; _binding must
        // be set before binding.root is read on the next line.
        _binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_top_menu_bottom_sheet, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so any later read of binding throws instead of reaching the
        // destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All items share this fragment as their listener, so onTabSelected can tell them apart
        // only by the code it receives.
        binding.menuRacetable.setOnMenuClickListener(this)
        binding.menuExpected.setOnMenuClickListener(this)
        binding.menuBuyOdds.setOnMenuClickListener(this)
        binding.menuDataAnalytics.setOnMenuClickListener(this)
        binding.menuResultRefund.setOnMenuClickListener(this)
        binding.menuStableComment.setOnMenuClickListener(this)
        binding.menuTrainingTime.setOnMenuClickListener(this)
        binding.menuIpatCooperation.setOnMenuClickListener(this)
        binding.menuBulletinBoard.setOnMenuClickListener(this)
        binding.menuHorseRacingNewspaper.setOnMenuClickListener(this)
        binding.menuTimeIndex.setOnMenuClickListener(this)
        binding.menuPedigree.setOnMenuClickListener(this)
        binding.menuBattleTable.setOnMenuClickListener(this)
        binding.menuTimeYouHave.setOnMenuClickListener(this)
        binding.menuRaceVideo.setOnMenuClickListener(this)
        binding.menuPastResult.setOnMenuClickListener(this)
        binding.menuToneDeviationValue.setOnMenuClickListener(this)
        binding.menuSpecialFeature.setOnMenuClickListener(this)
        binding.menuOtherOne.setOnMenuClickListener(this)
        binding.menuOtherTwo.setOnMenuClickListener(this)
        binding.menuReferenceVideo.setOnMenuClickListener(this)
        binding.menuBulletinPaddock.setOnMenuClickListener(this)
        binding.menuHorseRacingSpecialtyPaper.setOnMenuClickListener(this)
        // Attaches a BottomSheetExpander to the view's global layout pass with this fragment and
        // 0; RaceTableMenuBottomSheet passes 1 in the same place.
        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetExpander(view, this, 0))
    }

    // Opens the race table for RACE_TABLE, otherwise the page linked to the selected menu item.
    override fun onTabSelected(code: Int) {
        // RACE_TABLE is the only code that opens no URL; if the host activity is not MainActivity
        // the call is skipped, but the sheet is still dismissed below.
        if (code == RaceTab.RACE_TABLE.value) {
            val mainActivity = activity
            if (mainActivity is MainActivity) {
                mainActivity.openRaceFooterWithDefaults(raceId)
            }
        } else {
            // Each branch loads a format string and substitutes raceId; for example a pattern
            // "page/%s" with raceId "42" becomes "page/42".
            val url = when (code) {
                RaceTab.EXPECTED.value -> String.format(getString(StringIds.link_menu_expected), raceId)
                RaceTab.BUY_ODDS.value -> String.format(getString(StringIds.link_menu_buy_odds), raceId)
                RaceTab.DATA_ANALYTICS.value -> String.format(getString(StringIds.link_menu_data_analytics), raceId)
                RaceTab.RESULT_REFUND.value -> String.format(getString(StringIds.link_menu_result_refund), raceId)
                RaceTab.STABLE_COMMENT.value -> String.format(getString(StringIds.link_menu_stable_comment), raceId)
                RaceTab.TRAINING_TIME.value -> String.format(getString(StringIds.link_menu_training_time), raceId)
                RaceTab.IPAT_COOPERATION.value -> String.format(getString(StringIds.link_menu_ipat_cooperation), raceId)
                RaceTab.BULLETIN_BOARD.value -> String.format(getString(StringIds.link_menu_bulletin_board), raceId)
                RaceTab.HORSE_RACING_NEWSPAPER.value -> String.format(getString(StringIds.link_menu_horse_racing_newspaper), raceId)
                RaceTab.TIME_INDEX.value -> String.format(getString(StringIds.link_menu_time_index), raceId)
                RaceTab.PEDIGREE.value -> String.format(getString(StringIds.link_menu_pedigree), raceId)
                // Passes two extra arguments, "tab" and "course-perf"; String.format ignores
                // arguments beyond the placeholders in the pattern, so how many are used depends
                // on the resource text.
                RaceTab.BATTLE_TABLE.value -> String.format(getString(StringIds.link_menu_battle_table), raceId, "tab", "course-perf")
                RaceTab.TIME_YOU_HAVE.value -> String.format(getString(StringIds.link_menu_time_you_have), raceId)
                RaceTab.RACE_VIDEO.value -> String.format(getString(StringIds.link_menu_race_video), raceId)
                // "&tab=race-past" is filled in only if the resource has a second placeholder.
                RaceTab.PAST_RESULT.value -> String.format(getString(StringIds.link_menu_past_result), raceId, "&tab=race-past")
                RaceTab.TONE_DEVIATION_VALUE.value -> String.format(getString(StringIds.link_menu_tone_deviation_value), raceId)
                RaceTab.SPECIAL_FEATURE.value -> String.format(getString(StringIds.link_menu_special_feature), raceId)
                RaceTab.OTHER_ONE.value -> String.format(getString(StringIds.link_menu_other_one), raceId)
                RaceTab.OTHER_TWO.value -> String.format(getString(StringIds.link_menu_other_two), raceId)
                // The only link here that is not formatted, so it does not depend on raceId.
                RaceTab.REFERENCE_VIDEO.value -> getString(StringIds.link_race_reference_video)
                RaceTab.BULLETIN_PADDOCK.value -> String.format(getString(StringIds.link_menu_bulletin_paddock), raceId)
                RaceTab.HORSE_RACING_SPECIALTY_PAPER.value -> String.format(getString(StringIds.link_menu_horse_racing_specialty_paper), raceId)
                else -> ""
            }
            // As in the race-table branch, the URL is opened only when the host is MainActivity.
            val mainActivity = activity
            if (mainActivity is MainActivity) {
                mainActivity.openUrl(url)
            }
        }
        // Runs after both branches, including when the activity check fails.
        dismiss()
    }

}
