/*
 * Abstract binding for the live fragment layout. It holds the app bar, an icon frame with four
 * icons, a swipe refresh layout and a web view. It also has public fields for a main and a live
 * view model, which concrete subclasses fill through the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.live.LiveViewModel;

public abstract class LiveFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;
  public final FrameLayout iconFrame;
  public final ImageView firstIcon;
  public final ImageView secondIcon;
  public final ImageView thirdIcon;
  public final ImageView fourthIcon;
  public final NetkeibaWebView liveWebview;
  public final SwipeRefreshLayout refreshLayout;
  public MainViewModel mainViewModel;
  public LiveViewModel liveViewModel;

  /**
   * The web view comes after the binding component in this parameter list, unlike the other views,
   * so callers must pass it last.
   */
  public LiveFragmentBinding(View _root,
      FrameLayout iconFrame, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      ImageView fourthIcon, SwipeRefreshLayout refreshLayout, AppBarLayout appBar
      , Object _bindingComponent, NetkeibaWebView webView
      ) {
    // Reserves three local observer slots, letting a subclass watch up to three observable sources
    // through onFieldChange.
    super(_bindingComponent, _root, 3);
    this.appBar = appBar;
    this.iconFrame = iconFrame;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.refreshLayout = refreshLayout;
    this.liveWebview = webView;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setLiveViewModel(LiveViewModel liveViewModel);
}
