/*
 * A Runnable that dispatches on kind, so one class can stand for several posted tasks. The
 * constructor captures the kind and two untyped arguments, and run casts them as each branch
 * requires. Kind 15 opens a store's preferences lazily, kind 21 loads a race card footer, and any
 * other kind does nothing.
 */
package androidx.browser.trusted;

import android.content.Context;

import dranetec.LocalConfigStore;
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment;

/**
 * Runs one of several captured actions, selected by kind. first and second hold that action's
 * arguments, each cast to its own type by its branch.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public c_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15: {
                // Opens the store's preferences on the executor thread, unless another task did so
                // first.
                LocalConfigStore store = (LocalConfigStore) this.first;
                Context context = (Context) this.second;
                // The null check keeps a store whose prefs are already set from being opened
                // again. A null context leaves prefs null, so a later task can still fill them.
                if (store.prefs == null && context != null) {
                    store.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            }
            case 21: {
                // RaceTableFragment.loadFooterDelayed: the race card's footer page loads 300 ms
                // after the footer tab was chosen, unless the card's view is gone by then.
                RaceTableFragment fragment = (RaceTableFragment) this.first;
                if (fragment.get_binding() == null) {
                    return;
                }
                // second must be a String here or the cast throws ClassCastException. The trailing
                // true is handed on to loadUrlWithLoading as it stands.
                fragment.loadUrlWithLoading(fragment.getBinding().webviewFooter, (String) this.second, true);
                return;
            }
            // Unknown kinds return without reading first or second, so their types do not matter.
            default:
                return;
        }
    }
}
