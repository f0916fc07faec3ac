/*
 * Keeps one of two collapsible panels of the horse info fragment in step with a Boolean flag,
 * switching its arrow icon and showing or hiding its content. PanelToggleClickListener flips these
 * flags using the same index split.
 */
package calnorel

import androidx.lifecycle.Observer
import app.resources2.DrawableIds
import jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo.CalnoRelHorseInfoFragment
import util.FragmentUtils

class GalnoVelVisibilityObserver(
    private val panelIndex: Int,
    private val fragment: CalnoRelHorseInfoFragment
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Index 0 is the first panel, and every other index, negative ones included, is the
        // second. So index 1 and index 5 both drive the second arrow and content layout.
        when (panelIndex) {
            0 -> {
                // True sets the drop-up icon and false the drop-down icon; either way the same
                // flag shows or hides the content.
                if (value) {
                    fragment.binding.firstArrowImage.setBackgroundResource(
                        DrawableIds.ic_img_drop_up_race_horse
                    )
                    FragmentUtils.setVisible(fragment.binding.firstContentLayout, value)
                } else {
                    fragment.binding.firstArrowImage.setBackgroundResource(
                        DrawableIds.ic_img_drop_down_race_horse
                    )
                    FragmentUtils.setVisible(fragment.binding.firstContentLayout, value)
                }
            }
            else -> {
                // This is the same arrow and visibility pairing as panel 0, applied to the second
                // panel's views.
                if (value) {
                    fragment.binding.secondArrowImage.setBackgroundResource(
                        DrawableIds.ic_img_drop_up_race_horse
                    )
                    FragmentUtils.setVisible(fragment.binding.secondContentLayout, value)
                } else {
                    fragment.binding.secondArrowImage.setBackgroundResource(
                        DrawableIds.ic_img_drop_down_race_horse
                    )
                    FragmentUtils.setVisible(fragment.binding.secondContentLayout, value)
                }
            }
        }
    }
}
