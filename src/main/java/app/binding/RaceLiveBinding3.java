/*
 * Abstract base binding for a layout bound to a single RaceLive; subclasses store it through
 * setRaceLive and render it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.RaceLive;

public abstract class RaceLiveBinding3 extends ViewDataBinding {

    public static final int defaultVariableId;

    public RaceLive raceLive;

    static {
        defaultVariableId = 0;
    }

    public RaceLiveBinding3(Object _bindingComponent, View _root) {
        // No observable local fields are tracked.
        super(_bindingComponent, _root, 0);
    }

    public abstract void setRaceLive(RaceLive raceLive);
}
