/*
 * Declares the views of a page built from a nested PremiumServiceBaseBinding, a RecyclerView and a
 * CustomViewPager, plus a nullable SlideTopViewModel kept in mVm and set through the abstract
 * setVm.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.ui.CustomViewPager;
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final PremiumServiceBaseBinding headerBinding;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CustomViewPager viewPager;

  /** The page's view model (variable 75); SlideTopFragment sets it as vm. */
  @Nullable
  protected SlideTopViewModel mVm;

  public TabPagerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                         PremiumServiceBaseBinding headerBinding, RecyclerView recyclerView,
                         CustomViewPager viewPager) {
    // The 1 reserves one observable-listener slot in ViewDataBinding for subclasses.
    super(_bindingComponent, _root, 1);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Nullable
  public SlideTopViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable SlideTopViewModel vm);
}
