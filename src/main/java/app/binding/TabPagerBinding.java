package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.ui.CustomViewPager;

/**
 * Base binding with an included header, a list and a pager.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final PremiumServiceBaseBinding headerBinding;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final CustomViewPager viewPager;

  public TabPagerBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                         PremiumServiceBaseBinding headerBinding, RecyclerView recyclerView,
                         CustomViewPager viewPager) {
    // One local field slot, so subclasses may register only one observable or included binding,
    // under id 0.
    super(_bindingComponent, _root, 1);
    this.headerBinding = headerBinding;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }
}
