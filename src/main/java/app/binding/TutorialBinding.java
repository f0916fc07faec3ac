/*
 * Abstract binding for the tutorial screen. It holds the next button, root layout, page indicator,
 * image layer and pager, plus the view model that a concrete binding reads. It reserves one
 * observable field slot, which TutorialBindingImpl uses for the current-page field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

import jp.co.welrefen.netkeiba.ui.tutorial.TutorialViewModel;

public abstract class TutorialBinding extends ViewDataBinding {

    public final Button nextButton;

    public final ConstraintLayout rootLayout;

    public final PageIndicatorView indicator;

    public final ImageView imageLayer;

    public final ViewPager2 viewPager;

    /**
     * Null until setViewModel runs; while it is null, the concrete binding treats the current page
     * as 0.
     */
    public TutorialViewModel viewModel;

    public TutorialBinding(Object _bindingComponent, View _root, Button nextButton,
                           ConstraintLayout rootLayout, PageIndicatorView indicator, ImageView imageLayer,
                           ViewPager2 viewPager) {
        super(_bindingComponent, _root, 1);
        this.nextButton = nextButton;
        this.rootLayout = rootLayout;
        this.indicator = indicator;
        this.imageLayer = imageLayer;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(TutorialViewModel viewModel);

}
