/*
 * Base binding for a selectable list row with an image inside a container layout; the OtherJyoItem
 * arrives through the abstract setItem, which OtherJyoItemBinding implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.OtherJyoItem;

public abstract class AbstractOtherJyoItemBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ImageView imageView;
    public final RelativeLayout containerLayout;
    public OtherJyoItem item;

    public abstract void setItem(OtherJyoItem otherJyoItem);

    /**
     * Takes the root first and the binding component last, unlike the other bases, and tracks no
     * observable fields.
     */
    public AbstractOtherJyoItemBinding(View _root, ImageView imageView, RelativeLayout containerLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.containerLayout = containerLayout;
    }
}
