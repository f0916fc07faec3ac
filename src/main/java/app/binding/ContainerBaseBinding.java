/*
 * Base binding that keeps one FrameLayout handed in by a concrete layout binding and, passing zero
 * to the superclass, observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public final FrameLayout container;

    public ContainerBaseBinding(Object bindingComponent, View root,
        FrameLayout container
    ) {
        super(bindingComponent, root, 0);
                this.container = container;
    }
}
