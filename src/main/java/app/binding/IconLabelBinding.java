/*
 * Abstract base binding for a row with two images and a label, stored in the order the constructor
 * receives them; inflate builds it from the custom_menu layout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class IconLabelBinding extends ViewDataBinding {

    public static final int defaultVariableId;

    static {
        defaultVariableId = 0;
    }

    public final AppCompatImageView imvMenuIcon;

    public final AppCompatImageView imvNew;

    public final AppCompatTextView tvMenuLabel;

    /**
     * Order is menu icon, new badge, label; subclasses must pass views in this order.
     */
    public IconLabelBinding(Object _bindingComponent, View _root, AppCompatImageView arrowImage, AppCompatImageView iconImage, AppCompatTextView labelText) {
        super(_bindingComponent, _root, 0);
        this.imvMenuIcon = arrowImage;
        this.imvNew = iconImage;
        this.tvMenuLabel = labelText;
    }

    /**
     * Inflates the custom_menu layout with no binding component, adding it to root only when
     * attachToRoot is true; the result is typed as IconLabelBinding, which holds only if the
     * binding class for that layout is a subclass of it.
     */
    public static IconLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<IconLabelBinding>inflateInternal(inflater, LayoutIds.custom_menu, root,
                attachToRoot, null);
    }
}
