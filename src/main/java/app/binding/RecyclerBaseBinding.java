/*
 * Base binding that keeps a single RecyclerView handed in by a concrete layout binding and,
 * passing zero to the superclass, observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBaseBinding(Object bindingComponent, View root,
        RecyclerView recyclerView
    ) {
        super(bindingComponent, root, 0);
                this.recyclerView = recyclerView;
    }
}
