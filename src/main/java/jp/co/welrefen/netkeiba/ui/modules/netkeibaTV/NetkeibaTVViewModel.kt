/*
 * Declares a view model with no fields or methods of its own.
 */
package jp.co.welrefen.netkeiba.ui.modules.netkeibaTV

import androidx.lifecycle.ViewModel

class NetkeibaTVViewModel : ViewModel() {

}
