/*
 * Shows a nullable list of Info entries in a bottom sheet. onCreateView inflates the data-bound
 * layout into binding, onViewCreated attaches the adapter and fills it, and onDestroyView clears
 * binding again. The caller's callback is kept in listener, so that CymevoInfoClickListener can
 * forward the chosen row to it once the sheet is dismissed.
 */
package app.obdemex.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.binding.RecyclerBinding
import app.billing.callbacks.BottomSheetExpander
import app.race.InfoSelectionCallback
import app.race.RaceInfoAdapter
import app.ui.BottomSheetMenuFragment
import app.resources2.LayoutIds
import app.resources2.RaceMenuStyles
import jp.co.welrefen.base.entity.Info

/**
 * A tap goes through a kind-0 CymevoInfoClickListener back to this sheet. The sheet then dismisses
 * itself and passes the selection to onCymevoInfoClickListener.
 */
class CymevoInfoBottomSheet constructor(
    //データ
    val items: List<Info>?,
    onCymevoInfoClickListener: CymevoInfoClickListener,
) : BottomSheetMenuFragment() {

    /**
     * Stored with the wider InfoSelectionCallback type, but the constructor only accepts a
     * CymevoInfoClickListener. The kind-0 handler relies on this when it casts this field back.
     */
    val listener: InfoSelectionCallback = onCymevoInfoClickListener
    var binding: RecyclerBinding? = null
    val adapter = RaceInfoAdapter(CymevoInfoClickListener(this, 0))

    override fun getTheme(): Int = RaceMenuStyles.BottomSheetRaceMenuDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_cymevo_info_bottom_sheet, container, false
        )
        return checkNotNull(binding) { "Trying to access the binding outside of the view lifecycle." }.root
    }

    override fun onDestroyView() {
        // Once binding is null the fragment no longer holds the destroyed view, and any later
        // access through checkNotNull throws IllegalStateException.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.viewTreeObserver.addOnGlobalLayoutListener(
            BottomSheetExpander(
                view,
                this,
                4,
            )
        )
        val binding = checkNotNull(this.binding) { "Trying to access the binding outside of the view lifecycle." }
        //fragment_cymevo_info_bottom_sheetに設定したRecyclerViewにadapterを設定
        binding.recyclerView.adapter = adapter
        //データをadapterに入れる
        items?.let {
            // A null items leaves the adapter untouched. Otherwise the adapter's contents are
            // replaced rather than appended to, and the whole list is redrawn.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
}
