/*
 * Declares a data binding base that carries a Cymevo item and a Boolean selected flag as public
 * fields. It leaves both setters to a subclass, here CymevoItemBindingImpl.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Cymevo;

public abstract class CymevoItemBinding extends ViewDataBinding {

    public Cymevo selectItem;
    public Boolean selectedFlag;
    public CymevoItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
    public abstract void setSelectItem(Cymevo selectItem);
    public abstract void setSelectedFlag(Boolean selectedFlag);
    public static final int layoutId=0;
}
