/*
 * Abstract binding for the LorreLor fragment layout. It holds top and bottom frames, a content
 * layout, a SmartNestedScrollView, a swipe refresh layout, a RecyclerView and a plain view kept as
 * emptyView. Public fields hold a main and a LorreLor view model, and concrete subclasses set them
 * through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorViewModel;

public abstract class LorreLorFragmentBinding extends ViewDataBinding {
  public final FrameLayout topFrame;
  public final FrameLayout bottomFrame;
  public final LinearLayout contentLayout;
  public final SmartNestedScrollView scrollView;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView recyclerView;
  public final View emptyView;
  /**
   * The constructor leaves both view model fields null, so they stay null until a setter or a
   * caller assigns them.
   */
  public MainViewModel mainViewModel;
  public LorreLorViewModel lorreLorViewModel;

  /**
   * Here the binding component comes first, unlike LiveFragmentBinding, which takes it near the
   * end.
   */
  public LorreLorFragmentBinding(Object _bindingComponent, View _root,
      FrameLayout topFrame, FrameLayout bottomFrame, LinearLayout contentLayout,
      SmartNestedScrollView scrollView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
      View emptyView) {
    // Three local observer slots are reserved for the subclass's observable bindings.
    super(_bindingComponent, _root, 3);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  public abstract void setLorreLorViewModel(LorreLorViewModel lorreLorViewModel);
}
