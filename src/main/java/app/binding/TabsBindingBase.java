/*
 * Holds the views of the race footer for code that uses them directly. A generated subclass finds
 * the header frame, the back, close and share buttons and the tab pager, and this constructor
 * keeps them as final fields, so callers reach them without looking them up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the race footer: a header with back, share and close buttons over a pager of
 * race tabs. The layout has no variables, so no observable fields are registered.
 */
public abstract class TabsBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayoutEvteFen;
    public final ImageView imageBack;
    public final ImageView imageClose;
    public final ImageButton imvShare;
    public final ViewPager2 dataPager;

    public TabsBindingBase(Object _bindingComponent, View _root, FrameLayout frameLayoutEvteFen,
            ImageView imageBack, ImageView imageClose, ImageButton imvShare, ViewPager2 dataPager) {
        super(_bindingComponent, _root, 0);
        this.frameLayoutEvteFen = frameLayoutEvteFen;
        this.imageBack = imageBack;
        this.imageClose = imageClose;
        this.imvShare = imvShare;
        this.dataPager = dataPager;
    }
}
