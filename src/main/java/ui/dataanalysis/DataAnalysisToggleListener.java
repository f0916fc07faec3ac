/*
 * Passes each checked state straight to a single setter on the data analysis fragment's main view
 * model, looking the view model up again on every call.
 */
package ui.dataanalysis;

import app.analysis.FilterFlagListener;
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment;

public final class DataAnalysisToggleListener implements FilterFlagListener {
   // Selects which of the six view model flags this listener sets
   public final int mode;
   public final DataAnalysisFragment fragment;

   public DataAnalysisToggleListener(DataAnalysisFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void setFilterFlag(boolean checked) {
      DataAnalysisFragment target;
      int currentMode;
      target = this.fragment;
      currentMode = this.mode;
      // Modes 0 to 4 map to ad, banner, race list, top news and login; every other value, negative
      // ones included, falls through to setShowPushPrompt. For example, mode 3 with true calls
      // setShowTopNews(true).
      switch(currentMode) {
      case 0:
         target.getMainViewModel().setShowAd(checked);
         return;
      case 1:
         target.getMainViewModel().setShowBanner(checked);
         return;
      case 2:
         target.getMainViewModel().setShowRaceList(checked);
         return;
      case 3:
         target.getMainViewModel().setShowTopNews(checked);
         return;
      case 4:
         target.getMainViewModel().setShowLogin(checked);
         return;
      default:
         target.getMainViewModel().setShowPushPrompt(checked);
      }
   }
}
