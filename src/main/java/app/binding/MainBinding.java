/*
 * Holds the views of the main screen and the MainViewModel, and sets several fields to the same
 * view so that callers can use whichever name they read. The constructor takes each distinct view
 * once. It copies flContainer into flAdContainer and mainContainer, llNavigationBar into
 * mainBottomNavView and bottomContainer, and the footer binding into layoutFooter and
 * layoutRaceFooter. Each bottom tab is a group of LinearLayout, ImageView and two TextViews, as
 * with llHome, imgHome, tvHome and tvHomeAlt. getVm and setVm forward to mViewModel and the
 * abstract setViewModel, which leaves storage and rebinding to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.netkeiba.ui.main.MainViewModel;

/**
 * Binding base of activity_main: the main container, the ad container, the bottom tab bar with
 * its four tabs (home, live TV, live, menu) and the included race footer (layout_footer_id5).
 * MainActivityBindingImpl fills the fields and binds the tab states from MainViewModel.
 */
public abstract class MainBinding extends ViewDataBinding {
    /** ad_view_container: the banner container above the bottom bar. */
    public final FrameLayout adViewContainer;
    /**
     * main_container, the fragment host. MainActivity shows its tab fragments into
     * flAdContainer's id, so that name is the same view as mainContainer and flContainer.
     */
    public final FrameLayout flAdContainer;
    public final FrameLayout mainContainer;
    public final ConstraintLayout rootLayout;
    public final ImageView imgHome;
    public final ImageView imgLive;
    public final ImageView imgLiveTv;
    public final ImageView imgMenu;
    public final ImageView imgMenuBadge;
    /** The included race footer (layout_footer_id5). */
    public final IncludeTabBarBinding vRaceFooter;
    /** The same included footer binding under the names app/main reads. */
    public final IncludeTabBarBinding layoutFooter;
    public final IncludeTabBarBinding layoutRaceFooter;
    public final LinearLayout llHome;
    public final LinearLayout llLive;
    public final LinearLayout llLiveTv;
    public final LinearLayout llMenu;
    public final LinearLayout llNavigationBar;
    /**
     * main_bottom_nav_view, the bottom tab bar (llNavigationBar). MainLayoutListener hides it while
     * the keyboard is up and adContainerUpdate shows it again as bottomContainer.
     */
    public final LinearLayout mainBottomNavView;
    public final LinearLayout bottomContainer;
    public final FrameLayout flContainer;
    public final LinearLayout footerContainer;
    public final TextView tvHome;
    public final TextView tvHomeAlt;
    public final TextView tvLive;
    public final TextView tvLiveAlt;
    public final TextView tvLiveTv;
    public final TextView tvLiveTvAlt;
    public final TextView tvMenu;
    public final TextView tvMenuAlt;

    /**
     * Only the subclass's setViewModel writes this field, so getVm returns null before the first
     * set.
     */
    protected MainViewModel mViewModel;

    protected MainBinding(Object _bindingComponent, View _root, FrameLayout adViewContainer,
            ConstraintLayout rootLayout, ImageView imgHome, ImageView imgLive, ImageView imgLiveTv,
            ImageView imgMenu, ImageView imgMenuBadge, IncludeTabBarBinding vRaceFooter,
            LinearLayout llHome, LinearLayout llLive, LinearLayout llLiveTv, LinearLayout llMenu,
            LinearLayout llNavigationBar, FrameLayout flContainer, LinearLayout footerContainer,
            TextView tvHome, TextView tvHomeAlt, TextView tvLive, TextView tvLiveAlt,
            TextView tvLiveTv, TextView tvLiveTvAlt, TextView tvMenu, TextView tvMenuAlt) {
        // Eight observed sources: seven view model LiveData fields and the footer binding.
        super(_bindingComponent, _root, 8);
        this.adViewContainer = adViewContainer;
        // flAdContainer receives the flContainer argument, not a view of its own; anything done
        // through it acts on the fragment host, not on adViewContainer.
        this.flAdContainer = flContainer;
        this.mainContainer = flContainer;
        this.rootLayout = rootLayout;
        this.imgHome = imgHome;
        this.imgLive = imgLive;
        this.imgLiveTv = imgLiveTv;
        this.imgMenu = imgMenu;
        this.imgMenuBadge = imgMenuBadge;
        // The footer is a nested binding. The three footer fields hold one instance, so state set
        // through any of these names is seen through the other two.
        this.vRaceFooter = vRaceFooter;
        this.layoutFooter = vRaceFooter;
        this.layoutRaceFooter = vRaceFooter;
        this.llHome = llHome;
        this.llLive = llLive;
        this.llLiveTv = llLiveTv;
        this.llMenu = llMenu;
        this.llNavigationBar = llNavigationBar;
        // mainBottomNavView and bottomContainer also receive llNavigationBar, so hiding or showing
        // the bar through one name changes it under all three.
        this.mainBottomNavView = llNavigationBar;
        this.bottomContainer = llNavigationBar;
        this.flContainer = flContainer;
        this.footerContainer = footerContainer;
        this.tvHome = tvHome;
        this.tvHomeAlt = tvHomeAlt;
        this.tvLive = tvLive;
        this.tvLiveAlt = tvLiveAlt;
        this.tvLiveTv = tvLiveTv;
        this.tvLiveTvAlt = tvLiveTvAlt;
        this.tvMenu = tvMenu;
        this.tvMenuAlt = tvMenuAlt;
    }

    public abstract void setViewModel(MainViewModel viewModel);

    /** The bound view model; MainActivity reads and sets it as the binding's vm. */
    public MainViewModel getVm() {
        return mViewModel;
    }

    public void setVm(MainViewModel vm) {
        // Delegates so that the subclass's store-and-rebind logic also runs for callers that use
        // the vm name.
        setViewModel(vm);
    }
}
