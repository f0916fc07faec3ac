/*
 * Abstract binding base for a race list screen. It exposes a container frame, an included
 * IconPairBinding header, a list layout inside a scroll view and a swipe-to-refresh layout, plus
 * bindable race-list and main view models whose setters subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racelist.RaceListViewModel;

public abstract class RaceListBinding2 extends ViewDataBinding{

    @NonNull
    public final FrameLayout containerLayout;

    /**
     * Holds the binding of an included layout rather than a view, so the header's own views are
     * reached through it.
     */
    @NonNull
    public final IconPairBinding headerView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final SmartNestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;


    @Bindable
    public RaceListViewModel raceListViewModel;

    @Bindable
    public MainViewModel mainViewModel;


    public abstract void setRaceListViewModel(RaceListViewModel raceListViewModel);
    public abstract void setMainViewModel(MainViewModel mainViewModel);


    public RaceListBinding2(Object _bindingComponent, View _root, FrameLayout containerLayout, IconPairBinding headerView, LinearLayout listLayout, SmartNestedScrollView scrollView, SwipeRefreshLayout refreshLayout) {
        // Reserves four observable-field slots for a subclass to register observables through
        // updateRegistration; the slot indices used must stay between 0 and 3.
        super(_bindingComponent, _root, 4);
        this.containerLayout = containerLayout;
        this.headerView = headerView;
        this.listLayout = listLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
    }
}
