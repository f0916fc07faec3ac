package app.billing.callbacks

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Stores the shown dialog in [owner] and lets it adjust the bottom sheet height.
 */
class DialogShowListener(val owner: PopupDialogBottomSheetFragment
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Becomes null if the dialog is not a BottomSheetDialog, and that null is passed on.
        owner.bottomSheetDialog = dialog as? BottomSheetDialog
        owner.adjustBottomSheetHeight(owner.bottomSheetDialog)
    }
}
