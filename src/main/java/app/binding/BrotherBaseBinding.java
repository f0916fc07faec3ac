package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Brother;

/**
 * Holds the Brother item and three views.
 */
public abstract class BrotherBaseBinding extends ViewDataBinding {

    public static final int defaultValue = 0x0;

    /**
     * Writing mBrother directly marks nothing dirty. The views only change after a rebind runs.
     */
    public Brother mBrother;

    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;

    public BrotherBaseBinding(Object bindingComponent, View root,
        TextView title,
        LinearLayout container,
        TextView subtitle
    ) {
        super(bindingComponent, root, 0);
                this.title = title;
                this.container = container;
                this.subtitle = subtitle;
    }
    public abstract void setBrother(Brother item);
}
