/*
 * Abstract base binding that holds a close image, a popup image and a close-button text view, with
 * no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public static final int defaultVariableId;

    static {
        defaultVariableId = 0;
    }

    public final TextView btnClose;

    public final ImageView imvClose;

    public final ImageView imvPopup;

    /**
     * The argument order differs from the field order: root first, component last, and the
     * TextView third.
     */
    public ImageTextBinding(View _root, ImageView imvClose, ImageView imvPopup, TextView buttonClose, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.btnClose = buttonClose;
        this.imvClose = imvClose;
        this.imvPopup = imvPopup;
    }
}
