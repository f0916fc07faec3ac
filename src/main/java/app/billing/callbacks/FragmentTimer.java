/*
 * Counts down 30 seconds and then hides the fragment it was built with, unless that fragment has
 * no context by then.
 */
package app.billing.callbacks;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment;

public final class FragmentTimer extends CountDownTimer {

    public final int kind;
    public final Fragment fragment;

    public FragmentTimer(Fragment fragment, int kind) {
        // 30000 ms in total with a tick every 1000 ms, so onFinish fires about 30 seconds after
        // start().
        super(30000L, 1000L);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Ticks are ignored. Only the end of the countdown has an effect.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        // kind 0 casts to PopupDialogBottomSheetFragment and any other value to CommonWebviewFragment. A
        // mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                PopupDialogBottomSheetFragment host = (PopupDialogBottomSheetFragment) fragment;
                // Skipped when the fragment has no context, such as before attach or after detach,
                // so hiding never runs on a detached fragment.
                if (host.getContext() != null) {
                    host.cancelTimerAndHide();
                }
                return;
            default:
                CommonWebviewFragment webviewFragment = (CommonWebviewFragment) fragment;
                if (webviewFragment.getContext() != null) {
                    webviewFragment.cancelTimerAndHide();
                }
                return;
        }
    }
}
