/*
 * Base binding with no bound views that carries a Boolean flag and a String value, each changed
 * through its abstract setter; no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractStringFlagBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public Boolean flag;
    public String value;

    public abstract void setFlag(Boolean bool);

    public abstract void setValue(String str);

    public AbstractStringFlagBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
