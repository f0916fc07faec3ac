/*
 * Lets the user drag a panel by rewriting the top margin in param from the finger's raw screen Y,
 * then hands the release to the target fragment to settle the panel. The first event of a gesture
 * stores the touch Y, the time and drawerOffset in the fragment's model. drawerOffset is the gap
 * between the finger and the current margin. A zero value marks each of these as unset. Moves keep
 * that gap fixed under the finger, and every event is consumed.
 */
package app.galnovel

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment

/**
 * Kind 0 drives a GalnoVelLocalFragment, any other kind a GalnoVelModeFragment; any other target
 * type throws ClassCastException.
 */
class RaceDragTouchListener(private val target: Fragment, private val param: RelativeLayout.LayoutParams, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        return when (kind) {
            0 -> {
                (target as GalnoVelLocalFragment).apply {
                    // Raw Y is in screen coordinates, so it does not shift as the dragged view
                    // moves. event.y is relative to the view and is what the release step
                    // receives.
                    val galnoVelModeFlag: Int = event.rawY.toInt()

                    if (horseModel.lastTouchY == .0f) {
                        horseModel.lastTouchY = event.y
                    }

                    if (horseModel.lastTouchTime == 0L) {
                        horseModel.lastTouchTime = System.currentTimeMillis()
                    }

                    if (horseModel.drawerOffset == 0) {
                        // Example: a finger at raw Y 500 with topMargin 300 gives drawerOffset
                        // 200, so a later move to raw Y 560 sets topMargin 360.
                        horseModel.drawerOffset = galnoVelModeFlag - param.topMargin
                    }

                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            slideHorseLocalPanel(event.y)
                            // Only the time and Y are cleared, so the next gesture records fresh
                            // ones. drawerOffset keeps its value while it is non-zero.
                            horseModel.lastTouchTime = 0L
                            horseModel.lastTouchY = .0f
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // Moves are ignored while popupHeight is 0; return@apply also skips the
                            // invalidate, but the event is still consumed.
                            if (horseModel.popupHeight == 0) {
                                return@apply
                            }

                            // param is changed even when the check below rejects the margin, so
                            // the shared object keeps the last computed value.
                            param.topMargin = galnoVelModeFlag - horseModel.drawerOffset

                            // Margins at or below popupTopMargin are never applied, so the panel
                            // stops there.
                            if (param.topMargin > horseModel.popupTopMargin) {
                                view.layoutParams = param
                            }
                        }
                        else -> {
                        }
                    }
                    binding.coordinatorLayout.invalidate()
                }
                true
            }
            else -> {
                (target as GalnoVelModeFragment).apply {
                    // Same drag logic as kind 0, using the mode fragment's view model. Here
                    // release goes to animatePopupHeight and tabLayout is invalidated.
                    val galnoVelModeFlag: Int = event.rawY.toInt()

                    if (horseModeViewModel.lastTouchY == .0f) {
                        horseModeViewModel.lastTouchY = event.y
                    }

                    if (horseModeViewModel.lastTouchTime == 0L) {
                        horseModeViewModel.lastTouchTime = System.currentTimeMillis()
                    }

                    if (horseModeViewModel.drawerOffset == 0) {
                        horseModeViewModel.drawerOffset = galnoVelModeFlag - param.topMargin
                    }

                    when (event.action) {
                        MotionEvent.ACTION_UP -> {
                            animatePopupHeight(event.y)
                            horseModeViewModel.lastTouchTime = 0L
                            horseModeViewModel.lastTouchY = .0f
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (horseModeViewModel.popupHeight == 0) {
                                return@apply
                            }

                            param.topMargin = galnoVelModeFlag - horseModeViewModel.drawerOffset

                            if (param.topMargin > horseModeViewModel.popupTopMargin) {
                                view.layoutParams = param
                            }
                        }
                        else -> {
                        }
                    }
                    binding.tabLayout.invalidate()
                }
                true
            }
        }
    }
}
