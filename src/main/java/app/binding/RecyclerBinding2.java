/*
 * Abstract binding holding a RecyclerView and a separate empty-state view from the same layout. It
 * declares no variables and no observable slots, so it only carries the two views handed to its
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final View emptyView;

    public RecyclerBinding2(@Nullable final Object bindingComponent,
                            @NonNull final View root,

                            final RecyclerView recyclerView,
                            final View emptyView) {
        super(bindingComponent, root, 0);

        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

}
