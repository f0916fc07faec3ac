package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public static final int defaultVariableId;

    static {
        defaultVariableId = 0;
    }

    public final AppCompatImageView arrowImage;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView labelText;

    /**
     * Order is arrow, icon, label; subclasses must pass views in this order.
     */
    public IconLabelBinding(Object _bindingComponent, View _root, AppCompatImageView arrowImage, AppCompatImageView iconImage, AppCompatTextView labelText) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.arrowImage = arrowImage;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
