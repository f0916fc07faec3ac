/*
 * Abstract binding base that exposes a RecyclerView of dates and a divider view, with no bindable
 * variables and no observable-field slots.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView dateList;

    @NonNull
    public final View divider;

    public DateListBinding(Object _bindingComponent, View _root, RecyclerView dateList, View divider) {
        super(_bindingComponent, _root, 0);
        this.dateList = dateList;
        this.divider = divider;
    }
}
