/*
 * Declares a data binding base that carries one RaceLive value as a public field and leaves its
 * setter to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.RaceLive;

public abstract class RaceLiveBinding4 extends ViewDataBinding {

    public RaceLive raceLive;
    public RaceLiveBinding4(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setRaceLive(RaceLive raceLive);
    public static final int layoutId=0;
}
