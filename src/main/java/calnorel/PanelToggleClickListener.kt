/*
 * Each click inverts one view model flag: index 0 toggles isShowExpressStatus and any other index
 * toggles isShowRaceForm.
 */
package calnorel

import android.view.View
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoFragment

class PanelToggleClickListener(
    private val panelIndex: Int,
    private val fragment: CalnoRelHorseInfoFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (panelIndex) {
            // The !! requires the flag to already hold a value before the first click.
            0 -> fragment.viewModel.isShowExpressStatus.postValue(!fragment.viewModel.isShowExpressStatus.value!!)
            else -> fragment.viewModel.isShowRaceForm.postValue(!fragment.viewModel.isShowRaceForm.value!!)
        }
    }
}
