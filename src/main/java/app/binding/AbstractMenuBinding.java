/*
 * Base binding for a menu row: it exposes the title TextView and holds the Menu entity whose title
 * MenuBinding writes into it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Menu;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    public final TextView titleView;
    public Menu menu;

    public AbstractMenuBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }
}
