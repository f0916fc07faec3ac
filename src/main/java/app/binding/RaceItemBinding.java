/*
 * Abstract binding for a race row that holds a Race and a bold flag, registers no observable
 * fields, and leaves both setters to the concrete class.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Race;

public abstract class RaceItemBinding extends ViewDataBinding {

    public Boolean bold;

    public Race race;

    public static final int DEFAULT_FLAGS = 0;

    public RaceItemBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, DEFAULT_FLAGS);
    }

    public abstract void setBold(Boolean Bold);

    public abstract void setRace(Race Race);

}
