/*
 * Mutable settings holder for a view. Apart from selectedIndex and retryLimit, set in the
 * constructor, fields start at Java defaults: 0, false or null. State and orientation are read
 * through getters that fill in a default lazily.
 */
package view.layout;

import view.state.ViewState;

public final class ViewConfig {

    public int visibility;
    public ViewState state;
    public ViewMode listener;
    public boolean clickable;
    public boolean enabled;
    public boolean focusable;
    public boolean selected;
    public float weight;
    public int offset;
    public int selectedIndex;
    public int progress;
    public int duration;
    public long startTime;
    public long endTime;
    public int paddingTop;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int marginStart;
    public int marginEnd;
    public int minHeight;
    public int maxHeight;
    public Orientation orientation;

    public int retryLimit;

    public ViewConfig() {
        // -1 rather than the default 0, so an unset value differs from index 0.
        this.selectedIndex = -1;
        this.retryLimit = 3;
    }

    // Falls back to NONE when no state has been set
    public final ViewState getState() {
        ViewState viewState;
        if ((viewState = this.state) == null) {
            viewState = ViewState.NONE;
            // The fallback is written back, so later direct reads of the field see NONE rather
            // than null.
            state = viewState;
        }
        return viewState;
    }

    // Falls back to HORIZONTAL when no orientation has been set
    public final Orientation getOrientation() {
        Orientation orientation;
        if ((orientation = this.orientation) == null) {
            orientation = Orientation.HORIZONTAL;
            // Stored the same way, so the orientation field holds HORIZONTAL after the first call.
            this.orientation = orientation;
        }
        return orientation;
    }
}
