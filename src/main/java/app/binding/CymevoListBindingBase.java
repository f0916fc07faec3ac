package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.entity.CymevoList;

/**
 * Base for a binding with one RecyclerView and a CymevoList variable whose setter a subclass
 * implements.
 */
public abstract class CymevoListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final RecyclerView cymevoRecycler;

    // variables
    @Nullable
    public CymevoList cymevoList;

    public abstract void setCymevoList(@Nullable CymevoList cymevoList);

    public CymevoListBindingBase(Object bindingComponent, View root, RecyclerView cymevoRecycler) {
        // 0 observable slots, so changes inside cymevoList are not observed by this binding.
        super(bindingComponent, root, 0);
        this.cymevoRecycler = cymevoRecycler;
    }

}
