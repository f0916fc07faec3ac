/*
 * Abstract binding base with no views, variables or observable-field slots of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyContentBinding2 extends ViewDataBinding {

    public EmptyContentBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
