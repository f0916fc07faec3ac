/*
 * Binding for a feature-race pager layout whose outer RelativeLayout is shown or hidden by
 * pageVisible. setPageVisible stores the value, sets bit 0x1 and requests a rebind;
 * executeBindings then applies VISIBLE for true and GONE for false or null. setViewModel stores
 * the model without setting a bit or requesting a rebind. ViewPagerBindingBase holds the tab list,
 * pager, page row and arrow buttons.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.ViewPagerFixed;
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToViewModel;

public final class SolvoToBinding extends ViewPagerBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 5 come from these ids and index 0 is the root layout, which gives the 6
        // slots passed to mapBindings.
        sViewsWithIds.put(ViewIds.rcv_tab_feature, 1);
        sViewsWithIds.put(ViewIds.view_pager_feature_race, 2);
        sViewsWithIds.put(ViewIds.rl_page, 3);
        sViewsWithIds.put(ViewIds.btn_previous_page_feature, 4);
        sViewsWithIds.put(ViewIds.btn_next_page_feature, 5);
    }

    public final RelativeLayout featureLayout;

    public SolvoToBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SolvoToBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The next button comes first among the base constructor's parameters, although its index
        // (5) comes after the previous button's (4).
        super(bindingComponent, root, (ImageView) bindings[5]/* btn_next_page_feature */,  (ImageView) bindings[4]/* btn_previous_page_feature */, (RecyclerView) bindings[1]/* rcv_tab_feature */,  (RelativeLayout) bindings[3]/* rl_page */,  (ViewPagerFixed) bindings[2]/* view_pager_feature_race */);

        this.featureLayout = (RelativeLayout) bindings[0];
        // Kept because its visibility follows pageVisible.
        this.featureLayout.setTag(null);
        setRootTag(root);

        // invalidateAll sets 0x4, which lies inside the 0x5 mask, so the first pass applies
        // visibility. If pageVisible is still null at that point, the layout is hidden.
        invalidateAll();
    }

    @Override

    public final void invalidateAll() {

        synchronized(this) {

            mDirtyFlags = 0x4L;

        }

        requestRebind();

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }

    @Override
    public final void setViewModel(@Nullable SolvoToViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a view model changes no
        // view.
        this.mViewModel = viewModel;
    }

    @Override

    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;

        switch (variableId) {

            case 25 :

                // Id 25 must match the notifyPropertyChanged id in setPageVisible.
                setPageVisible((Boolean) variable);

                break;

            case 75 : {

                // The view model is stored but not bound to any view.
                setViewModel((SolvoToViewModel) variable);

                break;

            }

            default:

                variableSet = false;

        }

        return variableSet;

    }

 

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Always false, because no observable is registered.
        return false;

    }

 

    @Override

    public final void setPageVisible(@Nullable Boolean pageVisible) {

        this.mPageVisible = pageVisible;

        synchronized(this) {

            // 0x1 lies inside the 0x5 mask, so the next pass resets the layout's visibility.
            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(25);

        super.requestRebind();

    }

 

    @Override

    public final void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Clearing the bits under the same lock as the setter keeps a bit set during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        Boolean pageVisible = this.mPageVisible;

        int pageVisibleViewVISIBLEViewGONE = 0;

 

        if ((dirtyFlags & 0x5L) != 0) {

            // Example: true gives VISIBLE. False or null unbox to false through safeUnbox and give
            // GONE.
            pageVisibleViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(pageVisible) ? View.VISIBLE : View.GONE;  

            this.featureLayout.setVisibility(pageVisibleViewVISIBLEViewGONE);

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
