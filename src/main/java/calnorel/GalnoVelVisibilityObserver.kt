package calnorel

import androidx.lifecycle.Observer
import app.resources2.DrawableIds
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoFragment
import util.mute

/**
 * Panel 0 drives the express status section; any other index drives the race form section.
 */
class GalnoVelVisibilityObserver(
    private val panelIndex: Int,
    private val fragment: CalnoRelHorseInfoFragment
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (panelIndex) {
            0 -> {
                // True sets the drop-up icon and false the drop-down icon; either way the same
                // flag is passed unchanged to mute on the content.
                if (value) {
                    fragment.binding.btnDropUpExpressStatus.setBackgroundResource(
                        DrawableIds.ic_img_drop_up_race_horse
                    )
                    fragment.binding.llContent.mute(value)
                } else {
                    fragment.binding.btnDropUpExpressStatus.setBackgroundResource(
                        DrawableIds.ic_img_drop_down_race_horse
                    )
                    fragment.binding.llContent.mute(value)
                }
            }
            else -> {
                if (value) {
                    fragment.binding.btnDropUpRaceForm.setBackgroundResource(
                        DrawableIds.ic_img_drop_up_race_horse
                    )
                    fragment.binding.llContentTwo.mute(value)
                } else {
                    fragment.binding.btnDropUpRaceForm.setBackgroundResource(
                        DrawableIds.ic_img_drop_down_race_horse
                    )
                    fragment.binding.llContentTwo.mute(value)
                }
            }
        }
    }
}
