/*
 * Declares a view model that holds no state and has no members.
 */
package jp.co.welrefen.netkeiba.ui.modules.pickupvideo

import androidx.lifecycle.ViewModel

class PickupVideoViewModel : ViewModel() {

}
