/*
 * Abstract base binding that holds a RecyclerView and a second View field, empty, and tracks no
 * observable fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final View empty;

    public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, View empty) {
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.empty = empty;
    }
}
