/*
 * Wraps the single TextView of one information row and inflates that row through the data binding
 * runtime with the default binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

/**
 * Base of the binding for rv_item_information_race_top: one information line at the top of the
 * announcement list.
 */
public abstract class InformationLorreLorBinding extends ViewDataBinding {
    @NonNull
    public final TextView informationText;

    protected InformationLorreLorBinding(Object bindingComponent, View root, TextView informationText) {
        // Zero observed sources: nothing in this row is tied to observable data, so no change
        // listeners are ever registered.
        super(bindingComponent, root, 0);
        this.informationText = informationText;
    }

    @NonNull
    public static InformationLorreLorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout id and returns the binding the runtime maps to it;
        // the returned value is used as this type, so that layout must map to a subclass of this
        // class.
        return ViewDataBinding.<InformationLorreLorBinding>inflateInternal(inflater,
                LayoutIds.rv_item_information_race_top, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
