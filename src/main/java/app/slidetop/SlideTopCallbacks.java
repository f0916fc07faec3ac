/*
 * Holds the slide-top fragment for a SwipeOutListener, and declares no methods beyond its
 * constructor.
 */
package app.slidetop;

import ads.SwipeOutListener;
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment;

public final class SlideTopCallbacks implements SwipeOutListener {

    public final SlideTopFragment fragment;

    public SlideTopCallbacks(SlideTopFragment fragment) {

        this.fragment = fragment;
    }
}
