package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's menu bottom sheets (date, track and meeting pickers). Each sheet gives its own
 * theme through getTheme and is expanded after layout by BottomSheetExpander.
 */
abstract class BottomSheetMenuFragment : BottomSheetDialogFragment()
