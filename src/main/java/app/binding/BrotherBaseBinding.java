/*
 * Declares the base binding for a brother row: three views fixed at construction and a Brother
 * value that a subclass's setBrother is expected to turn into view updates.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Brother;

public abstract class BrotherBaseBinding extends ViewDataBinding {

    public static final int defaultValue = 0x0;

    /**
     * Writing brother directly marks nothing dirty. The views only change after a rebind runs.
     */
    public Brother brother;

    public final TextView tvTitle;
    public final LinearLayout llContent;
    public final TextView tvSubtitle;

    public BrotherBaseBinding(Object bindingComponent, View root,
        TextView title,
        LinearLayout container,
        TextView subtitle
    ) {
        // Passes zero as the observed local field count, so this base watches no observables of
        // its own.
        super(bindingComponent, root, 0);
                this.tvTitle = title;
                this.llContent = container;
                this.tvSubtitle = subtitle;
    }
    public abstract void setBrother(Brother item);
}
