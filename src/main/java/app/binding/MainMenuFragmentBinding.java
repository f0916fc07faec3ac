/*
 * Abstract binding for a menu screen that exposes its app bar, icons, web view, scroll and refresh
 * containers as final fields and carries a MainViewModel and a MenuViewModel. A subclass resolves
 * the views, passes them in the constructor's parameter order and implements both setters, which
 * drive rebinding.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.menu.MenuViewModel;

public abstract class MainMenuFragmentBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView backImage;

  public final FrameLayout menuContainer;

  public final WebView menuWebView;

  public final ImageView notifyIcon;

  public final ImageView openUrlImage;

  public final NestedScrollView scrollView;

  public MainViewModel mainViewModel;

  public MenuViewModel menuViewModel;

  public final SwipeRefreshLayout refreshLayout;

  public final ImageView toolbarIcon;

  public MainMenuFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, ImageView notifyIcon, ImageView backImage, ImageView openUrlImage,
      FrameLayout menuContainer, WebView menuWebView, NestedScrollView scrollView,
      SwipeRefreshLayout refreshLayout, ImageView toolbarIcon) {
    // Three observable slots, used by MainMenuFragmentBindingImpl for two LiveData values from
    // MainViewModel and one ObservableField from MenuViewModel.
    super(_bindingComponent, _root, 3);
    this.appBar = appBar;
    this.notifyIcon = notifyIcon;
    this.backImage = backImage;
    this.openUrlImage = openUrlImage;
    this.menuContainer = menuContainer;
    this.menuWebView = menuWebView;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.toolbarIcon = toolbarIcon;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setMenuViewModel(MenuViewModel menuViewModel);
}
