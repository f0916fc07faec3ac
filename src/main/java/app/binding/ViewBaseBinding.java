/*
 * Base binding that holds no views and, passing zero to the superclass, observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBaseBinding extends ViewDataBinding {

    public ViewBaseBinding(Object bindingComponent, View root
    ) {
        super(bindingComponent, root, 0);
    }
}
