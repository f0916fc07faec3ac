// Stand-in for com.rd:pageindicatorview's com.rd.PageIndicatorView (not served by any registry).
// Only the members the app uses: the selected page, and the shrunk manager field "a" whose l()
// gives the indicator state. It draws nothing.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    public final IndicatorManager a = new IndicatorManager();

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This stores any value, even a negative one or one past the last page, while the library
     * clamps the position to its page range.
     */
    public void setSelected(int position) {
        a.indicator.selectedPosition = position;
        invalidate();
    }

    public int getSelection() {
        return a.indicator.selectedPosition;
    }

    /** The indicator's manager; l() returns its indicator state. */
    public static final class IndicatorManager {
        final Indicator indicator = new Indicator();

        public Indicator l() {
            return indicator;
        }
    }

    /** The indicator state. */
    public static final class Indicator {
        public int selectedPosition;
    }
}
