/*
 * Base binding for a screen made of a coordinator layout, an image, a nested scroll view and a
 * content view, with its view model supplied through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.ui.widget.webview.DrawNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel;

public abstract class AbstractGalnoVelModeBinding extends ViewDataBinding {
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView imageView;
    public final View contentView;
    public final DrawNestedScrollView scrollView;
    public GalnoVelModeViewModel viewModel;

    public abstract void setViewModel(GalnoVelModeViewModel galnoVelModeViewModel);

    /**
     * Passes 1 so the base class reserves one observable field slot; the view arguments come in a
     * different order from the field list, so callers must match them by name.
     */
    public AbstractGalnoVelModeBinding(Object _bindingComponent, View _root, CoordinatorLayout coordinatorLayout2, ImageView imageView2, DrawNestedScrollView scrollView2, View contentView2) {
        super(_bindingComponent, _root, 1);
        this.coordinatorLayout = coordinatorLayout2;
        this.imageView = imageView2;
        this.scrollView = scrollView2;
        this.contentView = contentView2;
    }
}
