/*
 * Expands a bottom-sheet dialog once its view has been laid out. The listener sits on a view's
 * tree observer. On the first global layout it removes itself, casts the host fragment to the
 * class chosen by kind, gets that fragment's dialog, finds the sheet frame by
 * ViewIds.design_bottom_sheet and moves its BottomSheetBehavior to state 3. A missing dialog or
 * frame ends the call with nothing changed.
 */
package app.billing.callbacks;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.bottomsheet.DateBottomSheet;
import app.bottomsheet.RaceBottomSheet;
import app.obdemex.support.CymevoInfoBottomSheet;
import app.resources2.ViewIds;
import app.ui.BottomSheetMenuFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * One-shot layout listener that applies setState(3) (expanded) to a bottom-sheet dialog's behavior after layout.
 * kind picks the host class: 0 to 3 as listed, any other value CymevoInfoBottomSheet. A kind that
 * doesn't match the host throws ClassCastException.
 */
public final class BottomSheetExpander implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Chooses which host class onGlobalLayout casts to. It is fixed at construction, so one
     * instance always takes the same branch.
     */
    public final int kind;
    /**
     * View whose tree observer this listener is registered on. It is used only to unregister the
     * listener.
     */
    public final View view;
    /**
     * Fragment whose dialog is expanded. Its runtime class must match kind.
     */
    public final BottomSheetMenuFragment host;

    public BottomSheetExpander(View view, BottomSheetMenuFragment host, int kind) {
        this.kind = kind;
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        BottomSheetMenuFragment host = this.host;
        switch (kind) {
            case 0:
                // Unregistering first makes the expansion run once, even when a later step finds
                // no dialog or frame. Without it, every later layout pass would expand the sheet
                // again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppCompatDialog bottomSheetDialog = (BottomSheetDialog) ((LorreLorMenuBottomSheet) host).getDialog();
                // A null dialog gives a null frame, and a null frame gives a null behavior, so a
                // host without a dialog yet is left as it is.
                FrameLayout bottomSheet = (FrameLayout) (bottomSheetDialog != null ? bottomSheetDialog.findViewById(ViewIds.design_bottom_sheet) : null);
                // BottomSheetBehavior.from throws if the frame's layout params carry no
                // BottomSheetBehavior. The null checks guard only against absence, not against a
                // frame without a behavior.
                BottomSheetBehavior behavior = bottomSheet != null ? BottomSheetBehavior.from(bottomSheet) : null;
                if (behavior != null) {
                    behavior.setState(3);
                }
                return;
            case 1:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppCompatDialog bottomSheetDialog2 = (BottomSheetDialog) ((RaceTableMenuBottomSheet) host).getDialog();
                FrameLayout bottomSheet2 = (FrameLayout) (bottomSheetDialog2 != null ? bottomSheetDialog2.findViewById(ViewIds.design_bottom_sheet) : null);
                BottomSheetBehavior behavior2 = bottomSheet2 != null ? BottomSheetBehavior.from(bottomSheet2) : null;
                if (behavior2 != null) {
                    behavior2.setState(3);
                }
                return;
            case 2:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppCompatDialog bottomSheetDialog3 = (BottomSheetDialog) ((DateBottomSheet) host).getDialog();
                FrameLayout bottomSheet3 = (FrameLayout) (bottomSheetDialog3 != null ? bottomSheetDialog3.findViewById(ViewIds.design_bottom_sheet) : null);
                BottomSheetBehavior behavior3 = bottomSheet3 != null ? BottomSheetBehavior.from(bottomSheet3) : null;
                if (behavior3 != null) {
                    behavior3.setState(3);
                }
                return;
            case 3:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppCompatDialog bottomSheetDialog4 = (BottomSheetDialog) ((RaceBottomSheet) host).getDialog();
                FrameLayout bottomSheet4 = (FrameLayout) (bottomSheetDialog4 != null ? bottomSheetDialog4.findViewById(ViewIds.design_bottom_sheet) : null);
                BottomSheetBehavior behavior4 = bottomSheet4 != null ? BottomSheetBehavior.from(bottomSheet4) : null;
                if (behavior4 != null) {
                    behavior4.setState(3);
                }
                return;
            // Any kind outside 0 to 3, for example 7 or -1, lands here and needs a
            // CymevoInfoBottomSheet host.
            default:
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                AppCompatDialog bottomSheetDialog5 = (BottomSheetDialog) ((CymevoInfoBottomSheet) host).getDialog();
                FrameLayout bottomSheet5 = (FrameLayout) (bottomSheetDialog5 != null ? bottomSheetDialog5.findViewById(ViewIds.design_bottom_sheet) : null);
                BottomSheetBehavior behavior5 = bottomSheet5 != null ? BottomSheetBehavior.from(bottomSheet5) : null;
                if (behavior5 != null) {
                    behavior5.setState(3);
                }
                if (behavior5 != null) {
                    // Only the default branch also skips the collapsed state.
                    behavior5.setSkipCollapsed(true);
                    return;
                }
                return;
        }
    }
}
