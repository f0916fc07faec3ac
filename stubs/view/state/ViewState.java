// Stand-in for the animation-type enum of com.rd:pageindicatorview (not served by any registry),
// under the name view.layout.ViewConfig (a copy of that library's indicator state) imports.
// Only the constant the app reads: NONE, ViewConfig.getState()'s fallback.
package view.state;

public enum ViewState {
    /**
     * Only NONE; the library's enum also has COLOR, SCALE, WORM and more.
     */
    NONE
}
