/*
 * Static helper whose bindFragment requires a non-null fragment and throws NullPointerException
 * when it is null.
 */
package app.galnovel;

import java.util.Objects;

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal.GalnoVelLocalFragment;

import app.webclient.WebViewController;

public abstract class GalnoVelLocalHelper {

    public static void bindFragment(GalnoVelLocalFragment fragment, WebViewController controller) {
        Objects.requireNonNull(fragment);
    }
}
