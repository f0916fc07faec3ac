/*
 * Holds final references to one screen's views and a replaceable GalnoVelModeViewModel, as an
 * abstract data-binding base. A subclass resolves the views, passes them to the constructor in its
 * parameter order and implements the setter that binds the view model.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel;

public abstract class GalnoVelModeBaseBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final ImageView closeIcon;

  public final FrameLayout popupContainer;

  public GalnoVelModeViewModel galnoVelModeViewModel;

  public final RelativeLayout rootLayout;

  public final ImageView shareIcon;

  public final CoordinatorLayout tabLayout;

  public final View view;

  public final CustomWebView webView;

  public final ViewPager2 viewPager;

  public GalnoVelModeBaseBinding(Object _bindingComponent, View _root,
      RelativeLayout rootLayout, ImageView backIcon, ImageView shareIcon,
      CoordinatorLayout tabLayout, ImageView closeIcon, FrameLayout popupContainer,
      CustomWebView webView, View view, ViewPager2 viewPager) {
    // The last argument asks the base class for one observable slot, which the subclass fills with
    // a LiveData read from the view model.
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.tabLayout = tabLayout;
    this.closeIcon = closeIcon;
    this.popupContainer = popupContainer;
    this.webView = webView;
    this.view = view;
    this.viewPager = viewPager;
  }

  public abstract void setGalnoVelModeViewModel(
      GalnoVelModeViewModel galnoVelModeViewModel);
}
