/*
 * Holds the home feed screen's views and the MainViewModel they bind to, and leaves the binding
 * logic to a subclass. Views arrive once through the constructor and never change. The subclass's
 * setViewModel stores the view model, and getViewModel reads it back. The base reserves room for
 * two observed sources, which the subclass uses to keep the notice views current without another
 * setViewModel call.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.welrefen.base.ui.CustomWidthTabLayout;
import jp.co.welrefen.base.ui.ViewPagerFixed;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;

/**
 * Binding base of fragment_home_feed: the collapsing header (title logo, header link, notice icon
 * with its badge), the tab strip and the pager of home tabs. HomeFeedBindingImpl fills the fields
 * and binds the notice icon from MainViewModel.
 */
public abstract class FragmentHomeFeedBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final FrameLayout homeContainer;
    /** The notice icon; a tap shows the header info. */
    public final ImageView thirdButton;
    /**
     * The badge is a separate view from thirdButton, so the badge and the icon are set
     * independently.
     */
    public final ImageView imgNoticeBadge;
    /** The header link icon; a tap opens the header link. */
    public final ImageView secondButton;
    public final CustomWidthTabLayout tabLayout;
    /** The title logo; a tap opens the home tab. */
    public final ImageView firstButton;
    public final ViewPagerFixed viewPager;

    protected MainViewModel mViewModel;

    protected FragmentHomeFeedBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
            FrameLayout homeContainer, ImageView thirdButton, ImageView imgNoticeBadge,
            ImageView secondButton, CustomWidthTabLayout tabLayout, ImageView firstButton,
            ViewPagerFixed viewPager) {
        // Two observed sources: informationLiveData and showNoticeLiveData.
        super(_bindingComponent, _root, 2);
        this.appBar = appBar;
        this.homeContainer = homeContainer;
        this.thirdButton = thirdButton;
        this.imgNoticeBadge = imgNoticeBadge;
        this.secondButton = secondButton;
        this.tabLayout = tabLayout;
        this.firstButton = firstButton;
        this.viewPager = viewPager;
    }

    /** The header's app bar; HomeFeedFragment expands it through this name. */
    public AppBarLayout getAppBarLayout() {
        return appBar;
    }

    /**
     * Returns null until setViewModel has run, because mViewModel has no initial value.
     */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
