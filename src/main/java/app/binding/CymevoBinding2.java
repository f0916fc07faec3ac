package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Cymevo;

/**
 * Base binding for one nullable Cymevo. It exposes no views and has no observable field slots.
 */
public abstract class CymevoBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    @Nullable
    public Cymevo cymevo;

    public abstract void setCymevo(@Nullable Cymevo cymevo);

    static {
        DEFAULT_VALUE = 0;
    }

    public CymevoBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
