/*
 * Callback that receives the integer type of a selected tab.
 */
package app.race.tabs;

public interface TabSelectListener {
    void onTabSelected(int tabType);
}
