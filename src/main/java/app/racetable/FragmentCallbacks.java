/*
 * Forwards touch-interception requests to a host fragment chosen by mode. In mode 0,
 * disallowIntercept and allowIntercept set whether the race table's scroll view may intercept
 * touches; in other modes they do nothing. clearFlag posts false to the web view touched flag of
 * the host's main view model in every mode. The fragment must be of the type its mode expects,
 * because each method casts it.
 */
package app.racetable;

import ads.AdFragment;
import app.webbridge.TouchInterceptor;
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment;
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment;

public final class FragmentCallbacks implements TouchInterceptor {
   // 0 = RaceTableFragment, otherwise InternalWebviewFragment
   public final int mode;
   public final AdFragment fragment;

   public FragmentCallbacks(AdFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   public final void disallowIntercept() {
      switch(this.mode) {
      case 0:
         RaceTableFragment raceTableFragment = (RaceTableFragment)this.fragment;
         // The binding is checked first, so nothing happens when get_binding returns null. When it
         // is present, passing true stops the scroll view and its ancestors from intercepting the
         // current gesture.
         if (raceTableFragment.get_binding() != null) {
            raceTableFragment.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
         }
         break;
      default:
      }

   }

   public final void allowIntercept() {
      switch(this.mode) {
      case 0:
         RaceTableFragment raceTableFragment = (RaceTableFragment)this.fragment;
         if (raceTableFragment.get_binding() != null) {
            raceTableFragment.getBinding().scrollView.requestDisallowInterceptTouchEvent(false);
         }
         break;
      default:
      }

   }

   public final void clearFlag() {
      AdFragment target;
      int currentMode;
      target = this.fragment;
      currentMode = this.mode;
      switch(currentMode) {
      case 0:
         RaceTableFragment raceTableFragment = (RaceTableFragment)target;
         raceTableFragment.getMainViewModel().isWebviewTouched().postValue(Boolean.FALSE);
         break;
      default:
         // With any mode other than 0, the fragment must be an InternalWebviewFragment, or this
         // cast throws ClassCastException.
         InternalWebviewFragment webviewFragment = (InternalWebviewFragment)target;
         webviewFragment.getMainViewModel().isWebviewTouched().postValue(Boolean.FALSE);
      }

   }
}
