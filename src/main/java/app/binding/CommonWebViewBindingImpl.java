/*
 * Binds a layout holding a web view and an overlay view, and shows the overlay unless the view
 * model's refreshing flag is true. setViewModel, and changes to that observable flag, set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears the bits in one step,
 * moves the flag listener to the current flag and sets the overlay's visibility. Bit 0x1 marks a
 * flag change, 0x4 a new view model and 0x8 a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.base.ui.widget.webview.NetkeibaWebView;
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebViewModel;

public final class CommonWebViewBindingImpl extends CommonWebViewBinding2 {

    /**
     * Maps the web view's id to index 2 of the array that mapBindings fills; the constructor reads
     * index 0 as the root and index 1 as the overlay.
     */
    public static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(ViewIds.webview, 2);

    }

    public final View overlayView;

    public CommonWebViewBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The 3 sizes the bindings array for the root, the overlay and the web view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CommonWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (NetkeibaWebView) bindings[2]/* webview */);

        ((RelativeLayout) bindings[0]).setTag(null);

        // Kept as a field because executeBindings sets its visibility on each pass that handles
        // the refreshing flag.
        this.overlayView = (View) bindings[1];
        this.overlayView.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones, and
        // invalidateAll replaces that with 0x8 before the constructor returns.
        invalidateAll();
    }

    @Override

    public final void invalidateAll() {

        synchronized(this) {

                // 0x8 lies inside the 0xd mask, so the first pass reads the flag and sets the
                // overlay's visibility.
                mDirtyFlags = 0x8L;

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

    public final boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;

        switch (variableId) {

            case 14 : {

                // The loading flag is accepted but not bound to any view.
                Boolean loading = (Boolean) variable;

                break;

            }

            case 75 :

                setViewModel((CommonWebViewModel) variable);

                break;

            default:

                // Any other id returns false, which reports that this layout has no such variable.
                variableSet = false;

        }

        return variableSet;

    }

 

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            case 0 : {

                ObservableField<?> viewModelIsRefreshing = (ObservableField<?>) object;

                // fieldId 0 is the whole-object notice ObservableField sends when its value is
                // set. Only that notice sets bit 0x1, and returning true makes the framework
                // request a rebind.
                if (fieldId == 0) {

                    synchronized(this) {

                        mDirtyFlags |= 0x1L;

                    }

                    return true;

                }

                return false;

            }

        }

        return false;

    }



    @Override

    public final void setViewModel(@Nullable CommonWebViewModel variable) {

        this.viewModel = variable;

        synchronized(this) {

            // Bit 0x4 makes the next pass read the new model's flag and move slot 0's listener
            // onto it.
            mDirtyFlags |= 0x4L;

        }

        notifyPropertyChanged(75);

        super.requestRebind();

    }

 

    @Override

    public final void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Taking and clearing the bits under the lock the setters use means a bit set during
            // this pass is kept for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        CommonWebViewModel viewModel = this.viewModel;

        int viewModelIsRefreshingGetVIEWModelIsRefreshingGetBooleanTrueViewGONEViewVISIBLE = 0;

        ObservableField<Boolean> viewModelIsRefreshing = null;

        Boolean ViewModelIsRefreshingGetBoolean = null;

 

        // 0xd covers 0x1, 0x4 and 0x8, so a flag change, a new view model or a full invalidation
        // each recompute the visibility.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {

                    // read viewModel.isRefreshing

                    viewModelIsRefreshing = viewModel.isRefreshing();

                }

                // Registers slot 0 on the current flag and drops any earlier registration. When
                // the view model is null this receives null and only unregisters, so a replaced
                // model's flag no longer triggers rebinds.
                this.updateRegistration(0, viewModelIsRefreshing);

 

                if (viewModelIsRefreshing != null) {

                    // read viewModel.isRefreshing.get()

                    ViewModelIsRefreshingGetBoolean = viewModelIsRefreshing.get();

                }

 

                if (ViewDataBinding.safeUnbox(ViewModelIsRefreshingGetBoolean)) {

                    dirtyFlags |= 0x20L;

                }

                else {

                    dirtyFlags |= 0x10L;

                }

        

            // read viewModel.isRefreshing.get() ? View.GONE : View.VISIBLE

            viewModelIsRefreshingGetVIEWModelIsRefreshingGetBooleanTrueViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(ViewModelIsRefreshingGetBoolean) ? View.GONE : View.VISIBLE;  

        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a flag holding true hides the overlay with GONE. A false flag, a null value
            // or a null view model all unbox to false through safeUnbox, so the overlay is
            // VISIBLE.
            this.overlayView.setVisibility(viewModelIsRefreshingGetVIEWModelIsRefreshingGetBooleanTrueViewGONEViewVISIBLE);

        }

    }

    // dirty flag

    public  long mDirtyFlags = 0xffffffffffffffffL;

}
