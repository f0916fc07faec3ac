/*
 * Declares the views of the race horse guide for a concrete binding to fill. Eight section views
 * arrive through the constructor. The loading and shimmer placeholders are looked up by id in the
 * root instead, so they depend only on the inflated layout and not on what the subclass passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base of fragment_guide_race_horse_info, the race horse guide: two collapsible sections
 * (question and about), each with a header row, an arrow and its content. CalnoRelHorseBinding
 * fills the fields and sets the guide images; CalnoRelHorseInfoFragment toggles the sections. The
 * comment on a field names its view id.
 */
public abstract class ViewBaseBinding2 extends ViewDataBinding {
    /** img_drop_down_up */
    public final ImageView firstArrowImage;
    /** img_drop_down_up_two */
    public final ImageView secondArrowImage;
    /** llContent */
    public final LinearLayout firstContentLayout;
    /** llContent_two */
    public final LinearLayout secondContentLayout;
    /** rl_about */
    public final RelativeLayout secondHeaderLayout;
    /** rl_question */
    public final RelativeLayout firstHeaderLayout;
    /** tv_premium_second_message */
    public final TextView tvPremiumSecondMessage;
    /** view_space */
    public final View viewSpace;

    /** The loading and shimmer placeholders the screen shows while its data loads (found by id). */
    public final View loadingView;

    /**
     * The shimmer placeholder, found by id in the root like loadingView.
     */
    public final View mShimmerViewContainer;

    protected ViewBaseBinding2(Object _bindingComponent, View _root, ImageView firstArrowImage,
            ImageView secondArrowImage, LinearLayout firstContentLayout,
            LinearLayout secondContentLayout, RelativeLayout secondHeaderLayout,
            RelativeLayout firstHeaderLayout, TextView tvPremiumSecondMessage, View viewSpace) {
        // Zero observed fields: the layout has no variables, so no change listeners are
        // registered.
        super(_bindingComponent, _root, 0);
        this.firstArrowImage = firstArrowImage;
        this.secondArrowImage = secondArrowImage;
        this.firstContentLayout = firstContentLayout;
        this.secondContentLayout = secondContentLayout;
        this.secondHeaderLayout = secondHeaderLayout;
        this.firstHeaderLayout = firstHeaderLayout;
        this.tvPremiumSecondMessage = tvPremiumSecondMessage;
        this.viewSpace = viewSpace;
        // findViewById returns null when the root holds no view with that id, so either
        // placeholder field may be null for a layout that lacks it.
        this.loadingView = _root.findViewById(jp.co.welrefen.netkeiba.R.id.loading_view);
        this.mShimmerViewContainer = _root.findViewById(jp.co.welrefen.netkeiba.R.id.shimmer_view_container);
    }
}
