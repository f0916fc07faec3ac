/*
 * Recomputes a container's top padding on each layout change as half the space left after
 * subtracting a bottom offset from its measured height. The padding change is posted to the
 * container as a ViewTask with the anchor view. It is not applied during the layout pass. When the
 * target is nonzero and the host lacks a loaded ad, small differences are skipped. A change is
 * applied only if it exceeds half the bottom navigation height plus the ad height.
 */
package app.dalvimex;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import app.resources2.ViewIds;
import app.ui.ViewTask;
import jp.co.welrefen.netkeiba.ui.main.MainActivity;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.PopupLikeFragment;

import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class PopupLikeLayoutListener implements View.OnLayoutChangeListener {

    public final ViewGroup container;
    /**
     * Amount subtracted from the container's measured height before the result is halved.
     */
    public final int bottomOffset;
    public final PopupLikeFragment fragment;
    public final View anchorView;

    public PopupLikeLayoutListener(ViewGroup container, int bottomOffset, PopupLikeFragment fragment, View anchorView) {

        this.container = container;
        this.bottomOffset = bottomOffset;
        this.fragment = fragment;
        this.anchorView = anchorView;
    }


    @Override
    public final void onLayoutChange(View view,
                               int left,
                               int top,
                               int right,
                               int bottom,
                               int oldLeft,
                               int oldTop,
                               int oldRight,
                               int oldBottom) {

        int calcPaddingTop = container.getMeasuredHeight() - bottomOffset;
        // A negative difference is clamped to 0 first, so padding is never negative. Example:
        // measured height 900 and offset 300 give 600, halved to 300.
        calcPaddingTop = MathKt.roundToInt(RangesKt.coerceAtLeast(calcPaddingTop, 0) / 2f);

        if (container.getPaddingTop() != calcPaddingTop) {

            MainActivity mainActivity;
            boolean pass = true;
            // A zero target always applies, and so does a MainActivity host whose ad is loaded.
            // Any other case goes through the threshold check.
            if (calcPaddingTop != 0
                    && ((mainActivity = (MainActivity) (fragment.getActivity() instanceof MainActivity ? fragment.getActivity() : null)) == null
                    || !mainActivity.adLoaded)) {

                // 現在、閲覧している画面が main の場合、広告ロード時の margin が動的に変更されるため、これを考慮する

                Activity activity = fragment.getActivity();
                int adHeight = 0;
                View bottomNavView = activity != null ? activity.findViewById(ViewIds.main_bottom_nav_view) : null;
                int measuredHeight = bottomNavView != null ? bottomNavView.getMeasuredHeight() : 0;
                MainActivity mainActivity2 = (MainActivity) (fragment.getActivity() instanceof MainActivity ? fragment.getActivity() : null);
                // A host that is not MainActivity adds no ad height.
                if (mainActivity2 != null) {
                    AdSize adSize = mainActivity2.getAdSize();
                    adHeight = adSize != null ? adSize.getHeightInPixels(fragment.requireContext()) : 0;
                }
                // Example: navigation height 150 and ad height 50 give round(201 / 2) = 101. A
                // move from padding 200 to 250 differs by 50 and is skipped. A move to 350 differs
                // by 150 and is applied.
                pass = Math.abs(container.getPaddingTop() - calcPaddingTop) > MathKt.roundToInt((measuredHeight + adHeight + 1) / 2f);
            }

            if (pass) {

                // Posting runs the padding update after the current layout pass.
                container.post(new ViewTask(calcPaddingTop, anchorView, container));
            }
        }
    }
}
