/*
 * Declares the base binding for the home feed top screen: nine views fixed at construction and a
 * TopViewModel that a subclass sets through setViewModel. The superclass is given room for three
 * observed local fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.welrefen.base.nativetemplates.TemplateView;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.top.TopViewModel;

public abstract class HomeFeedTopBaseBinding extends ViewDataBinding {

    /**
     * Holds the view model set through setViewModel; nothing in this class reads it.
     */
    public TopViewModel mViewModel;

    public final TemplateView templateView;
    public final FrameLayout adFrameTop;
    public final FrameLayout adFrameBottom;
    public final FrameLayout adFrameMiddle;
    public final ImageView ivLogo;
    public final LinearLayout llContainer;
    public final SmartNestedScrollView nestedScrollView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvEmpty;

    public HomeFeedTopBaseBinding(Object bindingComponent, View root,
        TemplateView templateView,
        FrameLayout adFrameTop,
        FrameLayout adFrameBottom,
        FrameLayout adFrameMiddle,
        ImageView ivLogo,
        LinearLayout llContainer,
        SmartNestedScrollView nestedScrollView,
        SwipeRefreshLayout swipeRefresh,
        TextView tvEmpty
    ) {
        // The 3 reserves three observed local field slots in the superclass's change tracking.
        super(bindingComponent, root, 3);
                this.templateView = templateView;
                this.adFrameTop = adFrameTop;
                this.adFrameBottom = adFrameBottom;
                this.adFrameMiddle = adFrameMiddle;
                this.ivLogo = ivLogo;
                this.llContainer = llContainer;
                this.nestedScrollView = nestedScrollView;
                this.swipeRefresh = swipeRefresh;
                this.tvEmpty = tvEmpty;
    }
    /**
     * Each subclass decides how the view model reaches the views.
     */
    public abstract void setViewModel(TopViewModel viewModel);
}
