/*
 * Abstract data binding for a layout with no bound views, no variables and no observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyContentBinding extends ViewDataBinding {

    public EmptyContentBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
