/*
 * Concrete binding for an app-bar layout holding a Toolbar and a settings button. The public
 * constructor looks up three views by tag and id, hands the toolbar and button to the abstract
 * parent, and schedules an initial pass. With no variables or observed fields, executeBindings
 * only clears the dirty flag, onFieldChange always reports no change, and setVariable reports
 * every id as handled without storing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.resources2.ViewIds;

public final class ToolbarBinding extends AbstractButtonBarBinding {

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is the root AppBarLayout,
     * found without an id entry.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        ToolbarBinding.sViewsWithIds.put(ViewIds.toolbar, 1);
        ToolbarBinding.sViewsWithIds.put(ViewIds.action_setting_btn, 2);
    }

    // variables
    public long mDirtyFlags = -1L;

    public ToolbarBinding(@NonNull final View root,
                          final DataBindingComponent bindingComponent) {
        this(
                root,
                bindingComponent,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        ToolbarBinding.sViewsWithIds
                )
        );
    }

    private ToolbarBinding(@NonNull final View root,
                           final DataBindingComponent bindingComponent,
                           @NonNull final Object[] bindings) {
        super(
                bindingComponent,
                root,

                (ImageButton) bindings[2],
                (Toolbar) bindings[1]
        );
        ((AppBarLayout) bindings[0]).setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings turns false once it has run.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // Any nonzero value marks a pass as pending; 1 is the only bit this class uses.
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
                                       final Object object,
                                       final int fieldId) {
        switch (localFieldId) {
        }

        return false;
    }

    @Override
    public final boolean setVariable(final int variableId,
                                     final Object value) {
        return true;
    }
}
