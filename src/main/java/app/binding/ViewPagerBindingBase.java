/*
 * Declares a pager screen's views and two variables, a Boolean and a SolvoToViewModel, for a
 * data-binding subclass. The getters read the protected fields, which stay null until the abstract
 * setters run, so callers must handle null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.ui.ViewPagerFixed;
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToViewModel;

public abstract class ViewPagerBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final RecyclerView pageRecycler;
    @NonNull
    public final RelativeLayout pagerContainer;
    @NonNull
    public final ViewPagerFixed viewPager;

    // variables
    @Nullable
    protected Boolean mPageVisible;

    @Nullable
    public Boolean getPageVisible() {
        // Returns the boxed value as stored; a caller that unboxes it before it is set gets a
        // NullPointerException.
        return mPageVisible;
    }

    public abstract void setPageVisible(@Nullable Boolean pageVisible);

    /** The page's view model (variable 75); SolvoToFragment sets it as viewModel. */
    @Nullable
    protected SolvoToViewModel mViewModel;

    @Nullable
    public SolvoToViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable SolvoToViewModel viewModel);

    public ViewPagerBindingBase(Object bindingComponent, View root, ImageView prevButton, ImageView nextButton, RecyclerView pageRecycler, RelativeLayout pagerContainer, ViewPagerFixed viewPager) {
        // 0 observable slots, so no observable field is tracked; changes inside the view model
        // reach the views only when a setter runs again.
        super(bindingComponent, root, 0);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.pageRecycler = pageRecycler;
        this.pagerContainer = pagerContainer;
        this.viewPager = viewPager;
    }


}
