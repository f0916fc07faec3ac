/*
 * Abstract base for a binding that exposes one content view and two bound values, a CymevoList and
 * a Boolean flag, which subclasses set through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.CymevoList;

public abstract class CymevoListBinding extends ViewDataBinding {

    public static final int defaultVariableId;

    public CymevoList cymevoList;

    public Boolean showFlag;

    public final View contentView;

    static {
        defaultVariableId = 0;
    }

    public CymevoListBinding(Object _bindingComponent, View _root, View breaker) {
        // Passes 0 as the number of observable local fields this binding may register.
        super(_bindingComponent, _root, 0);
        this.contentView = breaker;
    }

    public abstract void setShowFlag(Boolean flag);

    public abstract void setCymevoList(CymevoList cymevoList);
}
