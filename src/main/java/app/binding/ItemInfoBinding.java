/*
 * Binds one Info entity to an item's title text. setInfo, or setVariable with id 36, stores the
 * entity, sets dirty bit 1 and requests a rebind; executeBindings then copies and clears the flags
 * and, when bit 1 or 2 is set, writes the entity's body into the title text. The container and
 * title views come from the bindings array and belong to the base class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.Info;

public final class ItemInfoBinding extends InfoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Value 1 means the info changed and 2 means a full invalidation; the mask 3 in
     * executeBindings tests either one.
     */
    public long mDirtyFlags;

    public ItemInfoBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root container at 0, the title at 1 and the img_info view at 2.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, VIEWS_WITH_IDS));
    }

    // The views are looked up before the superclass receives them.
    private ItemInfoBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void setInfo(@Nullable Info info) {
        this.info = info;
        synchronized(this) {
            // ORing keeps a pending invalidation bit instead of overwriting it.
            this.mDirtyFlags |= 1;
        }

        // 36 is the same id setVariable accepts, so observers of this binding hear about the new
        // info.
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Info info = this.info;
        String bodyTitle = null;
        // Example: after setInfo alone the flags are 1, and 1 & 3 is nonzero; after invalidateAll
        // they are 2, and 2 & 3 is also nonzero; a null entity leaves bodyTitle null.
        if ((dirtyFlags & 3L) != 0L) {
            if (info != null) {
                bodyTitle = info.getBody();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, bodyTitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 2 drops a pending 1, which is harmless because 2 passes the same mask.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            this.setInfo((Info)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sIncludes = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.img_info, 2);
    }
}
