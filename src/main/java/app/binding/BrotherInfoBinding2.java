/*
 * Abstract binding that keeps a title text, a container layout and a subtitle text given to its
 * constructor, plus a public brother field; subclasses implement setBrother to store the entity
 * and bind it to these views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Brother;

public abstract class BrotherInfoBinding2 extends ViewDataBinding {
    public final TextView title;
    public final LinearLayout container;
    public final TextView subtitle;
    public static final int LAYOUT_ID;

    public Brother brother;

    static {
        LAYOUT_ID = 0;
    }

    public BrotherInfoBinding2(Object bindingComponent, View root, TextView title, LinearLayout container, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
    }

    public abstract void setBrother(Brother brother);
}
